/*
 * Binds the dialog_bottom_recycler layout, which uses the same items_layout and line IDs as the
 * bottom list dialog, but here items_layout is a RecyclerView inside a FrameLayout root. Inflation
 * and binding share one path through bind. bind either returns a holder with every reference set
 * or throws for the first missing view.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class DialogBottomRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView itemsLayout;

    @NonNull
    public final ImageView line;

    public DialogBottomRecyclerBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView itemsLayout,
            @NonNull ImageView line) {
        this.rootView = rootView;
        this.itemsLayout = itemsLayout;
        this.line = line;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached, leaving the caller to decide where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.items_layout;
            // findChildViewById searches the root's children and their descendants; the result
            // takes the declared type, so a view with this ID that is not a RecyclerView fails
            // with a ClassCastException.
            RecyclerView itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new DialogBottomRecyclerBinding((FrameLayout) rootView, itemsLayout, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
