package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinding;

/**
 * Keeps only the list; the root layout argument is not stored.
 */
public final class RoamingUsagesBinding implements LayoutBinding {
   public final RecyclerView list;

   public RoamingUsagesBinding(ConstraintLayout root, RecyclerView list) {
      this.list = list;
   }
}
