package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBinding;

/**
 * Holds the container, icon and two texts of a card. The root passed in is not stored.
 */
public final class CardContentBinding implements LayoutBinding {
   public final FrameLayout container;
   public final ImageView icon;
   public final TextView subtitle;
   public final TextView title;

   public CardContentBinding(ConstraintLayout root, FrameLayout container, ImageView icon, TextView title, TextView subtitle) {
      this.container = container;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
   }
}
