/*
 * Holds a title and a subtitle, with the title serving as the root view returned to view-binding
 * callers.
 */
package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextHolderBinding implements ViewBinding {
   public final TextView subtitle;
   public final TextView title;

   public TwoTextHolderBinding(TextView title, TextView subtitle) {
      this.title = title;
      this.subtitle = subtitle;
   }

    @Override
    public TextView getRoot() {
        return this.title;
    }
}
