/*
 * Gives typed access to the views of one inflated layout: a frame root holding a frame used as a
 * progress overlay, a RecyclerView, a SwipeRefreshLayout and an included toolbar. Both inflate
 * overloads inflate the layout resource, add the root to the parent only when asked, and then pass
 * the root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all four are found. Otherwise the first missing id is turned into its resource name and
 * thrown as a NullPointerException, so a layout that drops or renames a view fails when it is
 * bound rather than on first use.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class FragmentEsimRecoveryOptionsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout progressView;

    @NonNull
    public final RecyclerView recoveryOptionsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout recoveryOptionsSwipeRefresh;

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    /**
     * Stores the given references without checking them; bind is the path that confirms each view
     * exists before calling this.
     */
    public FragmentEsimRecoveryOptionsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressView,
            @NonNull RecyclerView recoveryOptionsRecyclerView,
            @NonNull SwipeRefreshLayout recoveryOptionsSwipeRefresh,
            @NonNull ToolbarSimpleBinding toolbarLayout) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.recoveryOptionsRecyclerView = recoveryOptionsRecyclerView;
        this.recoveryOptionsSwipeRefresh = recoveryOptionsSwipeRefresh;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEsimRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the XML root are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEsimRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot false, so the inflated root itself comes back, not
        // the parent, and bind gets the right view; the parent still shapes the layout params.
        // Attaching is done separately below, and attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_esim_recovery_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEsimRecoveryOptionsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path; id always holds the last
        // id tried, so the message names exactly the missing view.
        missingId: {
            id = R.id.progressView;
            FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.recoveryOptionsRecyclerView;
            RecyclerView recoveryOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recoveryOptionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.recoveryOptionsSwipeRefresh;
            SwipeRefreshLayout recoveryOptionsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (recoveryOptionsSwipeRefresh == null) {
                break missingId;
            }

            // The toolbar is an included layout: it is found as a plain View and then wrapped by
            // its own binding's bind, which can throw if its own children are missing.
            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarSimpleBinding binding_toolbarLayout = ToolbarSimpleBinding.bind(toolbarLayout);

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentEsimRecoveryOptionsBinding((FrameLayout) rootView, progressView,
                    recoveryOptionsRecyclerView, recoveryOptionsSwipeRefresh,
                    binding_toolbarLayout);
        }
        // Reached only by a break; getResourceName turns the numeric id into its
        // package:type/entry form, so a missing toolbar gives a message ending in toolbar_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
