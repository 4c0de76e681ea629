package app.binding2;

import android.webkit.WebView;
import android.widget.FrameLayout;

import binding.ViewBinding;

/**
 * Holds only the WebView; the root passed in is not stored.
 */
public final class WebContentBinding implements ViewBinding {
    public final WebView webView;

    public WebContentBinding(FrameLayout rootView, WebView webView) {
        this.webView = webView;
    }
}
