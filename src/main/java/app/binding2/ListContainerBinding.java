package app.binding2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding implements a5.a_2 {
   public final FrameLayout containerLayout;
   public final RecyclerView recyclerView;

   /**
    * The rootView argument is not stored.
    */
   public ListContainerBinding(FrameLayout rootView, FrameLayout containerLayout, RecyclerView recyclerView) {
      this.containerLayout = containerLayout;
      this.recyclerView = recyclerView;
   }
}
