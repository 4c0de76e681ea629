/*
 * Binds an already inflated web content layout by finding its six child views by id. bind looks
 * them up in a fixed order and records each id before its lookup, so a missing view is named in
 * the error. The view passed in becomes the root and is not looked up.
 */
package app.databinding;

import my.beeline.hub.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebContentBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progress;
    public final TextView subtitle;
    public final TextView title;
    public final WebView webView;

    public WebContentBinding(ConstraintLayout rootLayout, LinearLayout contentLayout, ImageView image, TextView title, ProgressBar progress, TextView subtitle, WebView webView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.image = image;
        this.title = title;
        this.progress = progress;
        this.subtitle = subtitle;
        this.webView = webView;
    }

    public static WebContentBinding bind(View view) {
        // id always holds the view currently being looked up. For example, if image is absent, id
        // is still R.id.image when control falls through to the error.
        int id = R.id.contentLayout;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (layout != null) {
            id = R.id.image;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (view1 != null) {
                id = R.id.title;
                TextView view2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (view2 != null) {
                    id = R.id.progress;
                    ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                    if (bar != null) {
                        id = R.id.subtitle;
                        TextView view3 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                        if (view3 != null) {
                            id = R.id.web_view;
                            WebView view4 = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                            if (view4 != null) {
                                // The root is cast rather than looked up, so a view that is not a
                                // ConstraintLayout fails with ClassCastException, not the
                                // missing-view error.
                                return new WebContentBinding((ConstraintLayout) view, layout, view1, view2, bar, view3, view4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Any missing child ends in this exception, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that was given to bind, not one of its children.
        return this.rootLayout;
    }
}
