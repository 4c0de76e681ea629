package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.binding.LayoutBinding;

/**
 * Holds the button, icon and two texts of a toolbar. The root argument is accepted but not stored.
 */
public final class ToolbarContentBinding implements LayoutBinding {
   public final MaterialButton button;
   public final ImageView icon;
   public final TextView subtitle;
   public final TextView title;

   public ToolbarContentBinding(ConstraintLayout root, MaterialButton button, ImageView icon, TextView title, TextView subtitle) {
      this.button = button;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
   }
}
