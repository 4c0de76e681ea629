/*
 * Holds icon, badge and title views from two layout shapes, card views or an image with a text
 * badge; the View-typed fields accept either.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class BundleIconBinding implements ViewBinding {
   public final View badge;
   public final View icon;
   public final TextView title;

   public BundleIconBinding(CardView icon, CardView badge, TextView title) {
      this.icon = icon;
      this.badge = badge;
      this.title = title;
   }

   /**
    * Argument order differs from the other constructor: here title comes before badge.
    */
   public BundleIconBinding(ImageView icon, TextView title, TextView badge) {
      this.icon = icon;
      this.title = title;
      this.badge = badge;
   }

   @Override
   public View getRoot() {
      // Gives the topmost ancestor of the title, or the title itself when it has no parent.
      return title.getRootView();
   }
}
