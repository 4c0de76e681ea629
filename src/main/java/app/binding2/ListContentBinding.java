package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the list, the empty-state text and their LinearLayout root.
 */
public final class ListContentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public ListContentBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            TextView emptyText
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
