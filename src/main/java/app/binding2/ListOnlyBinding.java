package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding holding a single {@link RecyclerView}. */
public final class ListOnlyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView rvMenu;

    /**
     * The ConstraintLayout root is the root; the list is kept too.
     */
    public ListOnlyBinding(ConstraintLayout rootView, RecyclerView rvMenu) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
