/*
 * View binding for a FrameLayout root that holds a second FrameLayout and a RecyclerView.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

   /**
    * This layout is distinct from the private root: the constructor takes the root first and this
    * layout second.
    */
   public final FrameLayout containerLayout;
   public final RecyclerView recyclerView;

   /**
    * The rootView argument is the root.
    */
   public ListContainerBinding(FrameLayout rootView, FrameLayout containerLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.recyclerView = recyclerView;
   }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
