/*
 * View binding that holds an icon, a label and two ConstraintLayouts, all set once by the
 * constructor; getRoot returns the icon view.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView iconView;
   public final ConstraintLayout contentLayout;
   public final TextView labelText;

   /**
    * The arguments come in a different order from the fields: icon, label, then the two layouts.
    */
   public HeaderBinding(ImageView iconView, TextView labelText, ConstraintLayout rootLayout, ConstraintLayout contentLayout) {
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.labelText = labelText;
   }

    @Override
    public ImageView getRoot() {
        return this.iconView;
    }
}
