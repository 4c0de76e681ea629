/*
 * Holds the views of a layout built around a WebView, set once by the constructor. It keeps the
 * root FrameLayout that getRoot returns, a progress bar, the web view, and a nested ToolbarBinding
 * stored in pinGroupBinding.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class WebContainerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final ToolbarBinding pinGroupBinding;
    public final WebView webView;

    public WebContainerBinding(FrameLayout rootView, ProgressBar progressBar, ToolbarBinding pinGroupBinding, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.pinGroupBinding = pinGroupBinding;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
