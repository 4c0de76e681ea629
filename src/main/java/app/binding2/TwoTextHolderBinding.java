package app.binding2;

import android.widget.TextView;

import app.binding.LayoutBinding;

/**
 * Holds a title and a subtitle text view, nothing else.
 */
public final class TwoTextHolderBinding implements LayoutBinding {
   public final TextView subtitle;
   public final TextView title;

   public TwoTextHolderBinding(TextView title, TextView subtitle) {
      this.title = title;
      this.subtitle = subtitle;
   }
}
