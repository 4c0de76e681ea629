package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the title text of a header layout.
 */
public final class BundleHeaderBinding implements ViewBinding {
   public final TextView title;

   public BundleHeaderBinding(TextView title) {
      this.title = title;
   }
}
