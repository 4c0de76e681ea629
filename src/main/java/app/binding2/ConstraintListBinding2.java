/*
 * Binds a ConstraintLayout with a list and a title looked up by ID under the given view; a missing
 * child makes bind throw a NullPointerException carrying that ID's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintListBinding2 implements ViewBinding {
   public final RecyclerView list;
   public final ConstraintLayout rootView;
   public final TextView title;

   public ConstraintListBinding2(ConstraintLayout rootView, RecyclerView list, TextView title) {
      this.rootView = rootView;
      this.list = list;
      this.title = title;
   }

   public static ConstraintListBinding2 bind(View view) {
      int missingId;
      check: {
         // The root is cast before any lookup, so a wrong root type fails with ClassCastException
         // even when both children exist.
         ConstraintLayout root = (ConstraintLayout)view;
         RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(view, 2131363155);
         if(list != null) {
            // Set before the title lookup so the shared error path below reports the title ID if
            // the title is absent.
            missingId = 2131363446;
            TextView title = (TextView)ViewBindings.findChildViewById(view, 2131363446);
            if(title != null) {
               return new ConstraintListBinding2(root, list, title);
            }
            break check;
         }

         missingId = 2131363155;
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
