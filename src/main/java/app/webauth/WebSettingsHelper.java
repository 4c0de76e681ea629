/*
 * Static helper that switches off Safe Browsing on the given WebView settings.
 */
package app.webauth;

import android.webkit.WebSettings;

public final class WebSettingsHelper {
    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }
}
