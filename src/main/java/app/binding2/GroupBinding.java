/*
 * Holds a view group with a title and a spacer view; the group passed in is the root.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class GroupBinding implements ViewBinding {
   public final ViewGroup group;
   /**
    * Typed as plain View, so any view can serve as the spacer.
    */
   public final View space;
   public final TextView title;

   public GroupBinding(ViewGroup group, TextView title, View space) {
      this.group = group;
      this.title = title;
      this.space = space;
   }

    @Override
    public ViewGroup getRoot() {
        return this.group;
    }
}
