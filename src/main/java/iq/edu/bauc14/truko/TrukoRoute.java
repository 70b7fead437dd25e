/*
 * Maps each destination to a string resource id and an absolute URL made by prefixing ORIGIN to
 * its path, and checks whether a URL points at that same host.
 */
package iq.edu.bauc14.truko;

import java.net.URI;

/** Navigation destinations of the app, each with a label and a site URL. */
enum TrukoRoute {
    ROADSIDE(R.string.roadside, "/client/emergency_services.php"),
    TRANSPORT(R.string.transport, "/client/services.php?sector=logistics"),
    EQUIPMENT(R.string.equipment, "/client/services.php?sector=heavy"),
    ORDERS(R.string.orders, "/client/my_orders.php"),
    ACCOUNT(R.string.account, "/auth/login.php"),
    PRIVACY(R.string.privacy, "/privacy.php");

    static final String ORIGIN = "https://portal.example";
    private static final String HOST = URI.create(ORIGIN).getHost();

    final int label;
    final String url;

    TrukoRoute(int label, String path) {
        this.label = label;
        url = ORIGIN + path;
    }

    /**
     * ACCOUNT and PRIVACY fall outside the client section.
     */
    boolean isClientSection() {
        return this == ROADSIDE || this == TRANSPORT
                || this == EQUIPMENT || this == ORDERS;
    }

    /** Accepts only HTTPS URLs on the Truko host, without user info, on the default port. */
    static boolean isTrukoUrl(String value) {
        try {
            URI uri = URI.create(value);
            // The host must match exactly, so a subdomain fails, and a port of -1 means none was
            // given, so ":8443" fails.
            return "https".equalsIgnoreCase(uri.getScheme())
                    && HOST.equalsIgnoreCase(uri.getHost())
                    && uri.getRawUserInfo() == null
                    && (uri.getPort() == -1 || uri.getPort() == 443);
        } catch (IllegalArgumentException | NullPointerException ignored) {
            // URI.create throws IllegalArgumentException on malformed text and
            // NullPointerException on null.
            return false;
        }
    }
}
