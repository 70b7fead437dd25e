/*
 * Shows the site in one WebView and keeps browsing inside it. onCreate builds the view, keeps site
 * links in it and hands every other link to the system, then runs the login script after each page
 * load. The options menu lists every TrukoRoute under its ordinal as item id.
 * onOptionsItemSelected uses that id to find the route again and load its url.
 */
package iq.edu.bauc14.truko;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Launcher activity: the site in a WebView, its destinations in the options menu. */
public class TrukoActivity extends Activity {
    /**
     * Kept as a field so menu selections, and the tests, load pages into the view created in
     * onCreate.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // TrukoLoginAppearance.SCRIPT needs JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Site links stay here; the system opens any other.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TrukoRoute.isTrukoUrl(url)) {
                    // Returning false lets the WebView load the link itself; true below means the
                    // link leaves the app.
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }

            // The script itself checks the page and runs once.
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(TrukoLoginAppearance.SCRIPT, null);
            }
        });
        setContentView(webView);
        webView.loadUrl(TrukoRoute.ROADSIDE.url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (TrukoRoute route : TrukoRoute.values()) {
            // The ordinal doubles as the item id, which onOptionsItemSelected relies on to index
            // values(); client sections may show in the action bar, the rest stay in the overflow.
            menu.add(0, route.ordinal(), 0, route.label).setShowAsAction(route.isClientSection()
                    ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        webView.loadUrl(TrukoRoute.values()[item.getItemId()].url);
        return true;
    }
}
