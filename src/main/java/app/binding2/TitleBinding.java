/*
 * View binding that pairs a RecyclerView root with a title TextView.
 */
package app.binding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the root view and its title view.
 */
public final class TitleBinding implements androidx.viewbinding.ViewBinding {
   private final RecyclerView rootView;
   public final TextView titleText;

   /**
    * The title comes first in the argument list, ahead of the root.
    */
   public TitleBinding(TextView titleText, RecyclerView rootView) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   @Override
   public RecyclerView getRoot() {
      return rootView;
   }
}
