/*
 * A WebChromeClient that overrides nothing, so every callback keeps its default behaviour.
 */
package app.ui.help;

import android.webkit.WebChromeClient;

public final class EmptyWebChromeClient extends WebChromeClient {

    public EmptyWebChromeClient() {
        super();
    }
}
