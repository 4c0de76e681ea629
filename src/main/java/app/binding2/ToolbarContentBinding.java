/*
 * Gives view-binding callers a private ConstraintLayout root, with its four child views public for
 * direct updates.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the button, icon and two texts of a toolbar. The root argument is returned by getRoot().
 */
public final class ToolbarContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

   public final MaterialButton button;
   public final ImageView icon;
   public final TextView subtitle;
   public final TextView title;

   /**
    * After the root, arguments run button, icon, title, subtitle; the two TextViews share a type,
    * so swapping them would still compile.
    */
   public ToolbarContentBinding(ConstraintLayout root, MaterialButton button, ImageView icon, TextView title, TextView subtitle) {
        this.rootView = root;
      this.button = button;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
   }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
