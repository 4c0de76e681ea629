package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.LayoutBinding;

/**
 * Keeps only the list. The root argument is not stored.
 */
public final class ListHolder implements LayoutBinding {

    public final RecyclerView recyclerView;

    public ListHolder(ConstraintLayout root, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
