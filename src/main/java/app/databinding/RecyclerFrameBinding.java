/*
 * Binds a layout holding a RecyclerView and an image view, checking for both by id; only the
 * recycler view is kept, and it also serves as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFrameBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerFrameBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public static RecyclerFrameBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the throw names whichever view was missing first.
        missingId: {
            id = 2131362691;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362691);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131362775;
            ImageView shimmerView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362775);
            if (shimmerView == null) {
                break missingId;
            }
            // The image view only has to exist: a layout without it fails here, although the
            // result holds only the recycler view.
            return new RecyclerFrameBinding(recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RecyclerView getRoot() {
        return this.recyclerView;
    }
}
