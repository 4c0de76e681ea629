/*
 * View binding whose root stays private and is reached only through getRoot, with the RecyclerView
 * exposed as a public field.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root argument and the list.
 */
public final class ListHolder implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public ListHolder(ConstraintLayout root, RecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
