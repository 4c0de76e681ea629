package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the container, icon and two texts of a card. The root passed in is returned by getRoot().
 */
public final class CardContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

   public final FrameLayout container;
   public final ImageView icon;
   public final TextView subtitle;
   public final TextView title;

   public CardContentBinding(ConstraintLayout root, FrameLayout container, ImageView icon, TextView title, TextView subtitle) {
        this.rootView = root;
      this.container = container;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
   }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
