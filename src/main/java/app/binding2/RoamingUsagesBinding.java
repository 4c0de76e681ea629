/*
 * Gives view-binding callers a list whose root layout stays private and is reached only through
 * getRoot.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root layout argument and the list.
 */
public final class RoamingUsagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

   public final RecyclerView list;

   public RoamingUsagesBinding(ConstraintLayout root, RecyclerView list) {
        this.rootView = root;
      this.list = list;
   }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
