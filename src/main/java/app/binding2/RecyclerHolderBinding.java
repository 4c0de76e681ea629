package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the RecyclerView of its layout; the RecyclerView is the layout's root.
 */
public final class RecyclerHolderBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public RecyclerHolderBinding( RecyclerView rcList) {
        this.recyclerView = rcList;
    }

    /** The layout (item_button_group) is the list alone, so the root is the list. */
    @Override
    public RecyclerView getRoot() {
        return this.recyclerView;
    }

    public static RecyclerHolderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RecyclerHolderBinding((RecyclerView) rootView);
    }
}
