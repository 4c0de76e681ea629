package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.LayoutBinding;

/** Binding holding a single {@link RecyclerView}. */
public final class ListOnlyBinding implements LayoutBinding {
    public final RecyclerView rvMenu;

    /**
     * The ConstraintLayout root is accepted but discarded; only the list is kept.
     */
    public ListOnlyBinding(ConstraintLayout rootView, RecyclerView rvMenu) {
        this.rvMenu = rvMenu;
    }
}
