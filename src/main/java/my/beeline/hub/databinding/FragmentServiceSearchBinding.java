/*
 * Holds typed references to the views of the service search layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id and, if one is absent, throws
 * an error naming that view's resource. The result exposes the views as final fields, with the
 * ConstraintLayout root available through getRoot.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class FragmentServiceSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BeelineProgressBar beelineProgressBar;
    @NonNull
    public final FrameLayout blkError;
    @NonNull
    public final CardView blkSearch;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageButton ivClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView svMain;

    public FragmentServiceSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull BeelineProgressBar beelineProgressBar, @NonNull FrameLayout blkError,
            @NonNull CardView blkSearch, @NonNull EditText etSearch, @NonNull ImageButton ivClose,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView svMain) {
        this.rootView = rootView;
        this.beelineProgressBar = beelineProgressBar;
        this.blkError = blkError;
        this.blkSearch = blkSearch;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.svMain = svMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root is not attached and gets no layout parameters from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentServiceSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself afterward, so the parent only
        // supplies layout parameters. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_service_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceSearchBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup sets id before it searches. On the first null, the break leaves the block
        // with id naming that view, and the code after the block reports it. The children are
        // checked in a fixed order, so only the first missing one is named.
        missingId: {
            id = R.id.beeline_progress_bar;
            BeelineProgressBar beelineProgressBar = (BeelineProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (beelineProgressBar == null) {
                break missingId;
            }

            id = R.id.blk_error;
            FrameLayout blkError = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (blkError == null) {
                break missingId;
            }

            id = R.id.blk_search;
            CardView blkSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (blkSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageButton ivClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sv_main;
            NestedScrollView svMain = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type fails here
            // with ClassCastException.
            return new FragmentServiceSearchBinding((ConstraintLayout) rootView, beelineProgressBar, blkError,
                    blkSearch, etSearch, ivClose, recyclerView, svMain);
        }
        // Reached only through a break, when id holds the id of the first child that could not be
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
