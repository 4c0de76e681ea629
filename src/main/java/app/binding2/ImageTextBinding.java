/*
 * Holds an icon, two texts and their LinearLayout; getRoot gives callers the icon, and the layout
 * stays reachable through the public rootView field.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
   public final ImageView icon;
   public final LinearLayout rootView;
   public final TextView subtitle;
   public final TextView title;

   /**
    * The icon comes first, before rootView.
    */
   public ImageTextBinding(ImageView icon, LinearLayout rootView, TextView title, TextView subtitle) {
      this.rootView = rootView;
      this.title = title;
      this.icon = icon;
      this.subtitle = subtitle;
   }

    @Override
    public ImageView getRoot() {
        return this.icon;
    }
}
