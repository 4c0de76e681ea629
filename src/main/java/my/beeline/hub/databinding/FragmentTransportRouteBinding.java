/*
 * Holds direct references to the route screen's RelativeLayout root and five child views, found
 * once by id. The inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, and then pass it to bind. bind looks up each child in a fixed order; the first
 * id not found stops the lookup and raises an exception naming that id. No views are observed or
 * updated afterwards; callers use the fields directly.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class FragmentTransportRouteBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final FrameLayout progressFrameLayout;

    @NonNull
    public final RecyclerView rvFrom;

    @NonNull
    public final RecyclerView rvTo;

    @NonNull
    public final ScrollView svMain;

    public FragmentTransportRouteBinding(@NonNull RelativeLayout root, @NonNull MaterialButton btnConfirm,
            @NonNull FrameLayout progressFrameLayout, @NonNull RecyclerView rvFrom, @NonNull RecyclerView rvTo,
            @NonNull ScrollView svMain) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.progressFrameLayout = progressFrameLayout;
        this.rvFrom = rvFrom;
        this.rvTo = rvTo;
        this.svMain = svMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTransportRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransportRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view to the parent itself, so bind
        // receives the layout's own root. parent must not be null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_transport_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransportRouteBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so the throw after the block can name the view that was
        // missing.
        int id;
        // Each break leaves the labeled block early, skipping the return and reaching the throw.
        missingId: {
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.progress_frame_layout;
            FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressFrameLayout == null) {
                break missingId;
            }

            id = R.id.rv_from;
            RecyclerView rvFrom = ViewBindings.findChildViewById(rootView, id);
            if (rvFrom == null) {
                break missingId;
            }

            id = R.id.rv_to;
            RecyclerView rvTo = ViewBindings.findChildViewById(rootView, id);
            if (rvTo == null) {
                break missingId;
            }

            id = R.id.sv_main;
            ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new FragmentTransportRouteBinding((RelativeLayout) rootView, btnConfirm, progressFrameLayout,
                    rvFrom, rvTo, svMain);
        }
        // For example, if rv_to is absent, the message ends with the full resource name of
        // R.id.rv_to.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
