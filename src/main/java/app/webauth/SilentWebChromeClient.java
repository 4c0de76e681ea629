/*
 * WebChromeClient with no overrides, so every callback keeps the platform default behavior.
 */
package app.webauth;

import android.webkit.WebChromeClient;

public final class SilentWebChromeClient extends WebChromeClient {
}
