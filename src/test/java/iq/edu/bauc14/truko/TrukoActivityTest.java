/*
 * Checks the launcher activity through Robolectric shadows. Each test gets a freshly built
 * activity from the field initializer, then reads back what the WebView loaded or evaluated and
 * which intent the activity started. The last test pins down isTrukoUrl's rules by example.
 */
package iq.edu.bauc14.truko;

import static iq.edu.bauc14.truko.TrukoRoute.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher activity as the phone does, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class TrukoActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so onCreate has already loaded
     * the start page and the options menu exists.
     */
    private final TrukoActivity activity = Robolectric.buildActivity(TrukoActivity.class).setup().get();

    @Test
    public void startsOnRoadsideAndMenuLoadsEachRoute() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(TrukoActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(ROADSIDE.url, shadowOf(activity.webView).getLastLoadedUrl());
        for (TrukoRoute route : values()) {
            // Menu positions match ordinals because onCreateOptionsMenu adds items in values()
            // order.
            MenuItem item = shadowOf(activity).getOptionsMenu().getItem(route.ordinal());
            assertEquals(activity.getString(route.label), item.getTitle());
            activity.onOptionsItemSelected(item);
            assertEquals(route.url, shadowOf(activity.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void outsideLinksGoToSystemAndPagesGetLoginScript() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, ORDERS.url));
        // True means the WebView skips the link, so the activity's ACTION_VIEW intent is checked
        // next.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://other.example/x"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://other.example/x", view.getDataString());
        client.onPageFinished(activity.webView, ACCOUNT.url);
        assertEquals(TrukoLoginAppearance.SCRIPT, shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void isTrukoUrlAcceptsOnlyTheExactHttpsHost() {
        assertTrue(isTrukoUrl("https://portal.example/a") && isTrukoUrl("https://PORTAL.example:443/a"));
        // Each rejected case differs from an accepted form in one way: a subdomain, plain http, a
        // non-default port, user info, an unescaped space, or null.
        for (String url : new String[] {"https://www.portal.example/", "http://portal.example/",
                "https://portal.example:8443/", "https://u@portal.example/", "https://portal.example/ a", null}) {
            assertFalse(url, isTrukoUrl(url));
        }
    }
}
