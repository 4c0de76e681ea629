/*
 * View binding for a layout with a progress bar and a WebView. inflate looks up both children by
 * id and passes them with the root to the constructor, and getRoot returns that root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebProgressBinding implements ViewBinding {
    public final BeelineProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final WebView webView;

    public WebProgressBinding(ConstraintLayout root, BeelineProgressBar progressBar, WebView webView) {
        this.rootLayout = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * root only supplies layout parameters because attachToParent is false; the inflated root must
     * be a ConstraintLayout or the cast throws ClassCastException.
     */
    public static WebProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup root) {
        View view = layoutInflater.inflate(R.layout.fragment_web_progress, root, false);
        int id;
        // The progress bar is looked up first, so when both views are missing the message names
        // progress_bar.
        BeelineProgressBar progressBar = (BeelineProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar != null) {
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
            if (webView != null) {
                return new WebProgressBinding((ConstraintLayout) view, progressBar, webView);
            }
            id = R.id.web_view;
        } else {
            id = R.id.progress_bar;
        }
        // id is the first lookup that returned null; its resource name is appended to the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
