/*
 * View binding for the payment web page layout, with no view-model variable and no observers. bind
 * looks up the loader, the progress bar, the toolbar include and the WebView under the given root
 * and wraps them in a new instance. Both inflate overloads inflate the layout and then go through
 * bind. A view missing from the layout is reported at bind time as a NullPointerException carrying
 * its resource name, rather than showing up later as a null field.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class FragmentPaymentWebPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout loader;
    @NonNull
    public final ProgressBar progress;
    /**
     * Binding of the included toolbar layout, built by ToolbarSimpleBinding.bind during the lookup
     * in bind.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout root;

    public FragmentPaymentWebPageBinding(@NonNull FrameLayout root, @NonNull FrameLayout loader, @NonNull ProgressBar progress, @NonNull ToolbarSimpleBinding toolbarLayout, @NonNull WebView webView) {
        this.root = root;
        this.loader = loader;
        this.progress = progress;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPaymentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, but passing parent still gives the root layout
        // params derived from parent. When attachToParent is true the view is added afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_payment_web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentWebPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // id is assigned before each lookup, and views are checked in the order loader, progress,
        // toolbar_layout, webView, so the first absent one in that order is the one reported.
        missingId: {
            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The toolbar include is bound at once, so its own children are looked up before
            // webView is checked.
            ToolbarSimpleBinding binding_toolbarLayout = ToolbarSimpleBinding.bind(toolbarLayout);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a FrameLayout.
            return new FragmentPaymentWebPageBinding((FrameLayout) rootView, loader, progress,
                    binding_toolbarLayout, webView);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
