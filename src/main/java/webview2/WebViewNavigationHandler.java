/*
 * Hook that decides whether to override loading a Uri and reacts to navigation.
 */
package webview2;

import android.net.Uri;

public interface WebViewNavigationHandler {
    void onNavigate(Uri url);

    boolean shouldOverrideUrl(Uri url);
}
