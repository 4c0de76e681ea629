/*
 * Binds a LinearLayout holding a button and a title found by ID under the given view. bind checks
 * each required child in turn and throws a NullPointerException with the resource name of the
 * first missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding2 implements ViewBinding {
   public final AppCompatButton button;
   public final LinearLayout rootView;
   public final TextView title;

   public ButtonTextBinding2(LinearLayout rootView, AppCompatButton button, TextView title) {
      this.rootView = rootView;
      this.button = button;
      this.title = title;
   }

   public static ButtonTextBinding2 bind(View view) {
      int missingId;
      // The labeled block lets each failed lookup record its ID and jump to the shared error code
      // below.
      check: {
         AppCompatButton button = (AppCompatButton)ViewBindings.findChildViewById(view, 2131362004);
         if(button != null) {
            // Reached only after the button is found; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout root = (LinearLayout)view;
            TextView title = (TextView)ViewBindings.findChildViewById(view, 2131363574);
            if(title != null) {
               return new ButtonTextBinding2(root, button, title);
            }
            missingId = 2131363574;
            break check;
         }

         // The button is checked first, so when both children are missing the error names the
         // button ID.
         missingId = 2131362004;
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
