/*
 * Gives typed access to the views of one inflated layout: a LinearLayout for buttons, an icon, two
 * text views, a ProgressBar and a WebView, under a ConstraintLayout root. The inflate overloads
 * create the root from the layout resource, attach it only on request and pass it to bind. bind
 * looks up the six child ids in order and builds the binding only once all are found. The first
 * missing id is reported by its resource name in a NullPointerException. Each binding just keeps
 * the view references passed to its constructor.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class FragmentMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsList;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    /**
     * Assigns the references without checks; bind is what confirms each one exists.
     */
    public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsList,
            @NonNull ImageView icon, @NonNull TextView message, @NonNull ProgressBar progressBar,
            @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.buttonsList = buttonsList;
        this.icon = icon;
        this.message = message;
        this.progressBar = progressBar;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root; attaching afterwards
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the one throw below, and id holds the last id tried, so
        // the message names the missing view.
        missingId: {
            id = R.id.buttons_list;
            LinearLayout buttonsList = ViewBindings.findChildViewById(rootView, id);
            if (buttonsList == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Here progress_bar is bound as a real ProgressBar; other layouts type the same id as
            // a FrameLayout, so each binding must match its own layout's view type.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A WebView found here is only referenced; the binding does not configure or load it.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached after all six lookups succeed; the cast requires a ConstraintLayout root.
            return new FragmentMessageBinding((ConstraintLayout) rootView, buttonsList, icon,
                    message, progressBar, title, webView);
        }
        // Only a break leads here; getResourceName turns the id into its package:type/entry name,
        // such as one ending in webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
