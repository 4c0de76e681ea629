/*
 * Holds an action view and two texts; getRoot returns the action view, not a layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding2 implements ViewBinding {
   public final View action;
   public final TextView subtitle;
   public final TextView title;

   public HeaderBinding2(View action, TextView title, TextView subtitle) {
      this.action = action;
      this.title = title;
      this.subtitle = subtitle;
   }

   /**
    * The ConstraintLayout argument is not stored, so getRoot still returns the action button.
    */
   public HeaderBinding2(ConstraintLayout root, MaterialButton action, TextView title, TextView subtitle) {
      this.action = action;
      this.title = title;
      this.subtitle = subtitle;
   }

    @Override
    public View getRoot() {
        return this.action;
    }
}
