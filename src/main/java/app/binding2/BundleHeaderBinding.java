package app.binding2;

import android.widget.TextView;

import app.binding.LayoutBinding;

/**
 * Holds only the title text of a header layout.
 */
public final class BundleHeaderBinding implements LayoutBinding {
   public final TextView title;

   public BundleHeaderBinding(TextView title) {
      this.title = title;
   }
}
