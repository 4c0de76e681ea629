/*
 * Pairs a FrameLayout root with its WebView child. Callers reach the web view through the public
 * field and the root through getRoot, and nothing is looked up or inflated here.
 */
package app.binding2;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root passed in and the WebView.
 */
public final class WebContentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final WebView webView;

    public WebContentBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
