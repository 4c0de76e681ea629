package app.webview;

import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;
/**
 * View-binding holder for a layout with a single {@code WebView}.
 */
public final class WebViewHolder implements ViewBinding {

    /**
     * The only view held by this binding.
     */
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }

    @Override
    public WebView getRoot() {
        return this.webView;
    }
}
