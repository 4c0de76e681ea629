/*
 * Binds a title and subtitle found by ID under a ConstraintLayout root that must also contain an
 * icon; bind throws a NullPointerException naming the first missing child's resource.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding3 implements ViewBinding {
   public final TextView subtitle;
   public final TextView title;

   public TwoTextBinding3(TextView title, TextView subtitle) {
      this.title = title;
      this.subtitle = subtitle;
   }

   public static TwoTextBinding3 bind(View view) {
      int missingId;
      // Lookups run icon, title, subtitle, and each records its ID in missingId before its check
      // so the shared error path can report it.
      check: {
         ImageView icon = (ImageView)ViewBindings.findChildViewById(view, 2131362718);
         if(icon != null) {
            missingId = 2131363443;
            TextView title = (TextView)ViewBindings.findChildViewById(view, 2131363443);
            if(title != null) {
               missingId = 2131363479;
               TextView subtitle = (TextView)ViewBindings.findChildViewById(view, 2131363479);
               if(subtitle != null) {
                  // The root cast happens only after all three children are found; only the two
                  // texts are kept, and getRoot returns the title.
                  ConstraintLayout root = (ConstraintLayout)view;
                  return new TwoTextBinding3(title, subtitle);
               }
               break check;
            }
            break check;
         }

         missingId = 2131362718;
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

    @Override
    public TextView getRoot() {
        return this.title;
    }
}
