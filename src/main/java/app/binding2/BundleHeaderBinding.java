package app.binding2;

import android.view.View;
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

   /** The header layout (item_bundle_header) is the text view alone, so the root is the title. */
   @Override
   public TextView getRoot() {
      return this.title;
   }

   public static BundleHeaderBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new BundleHeaderBinding((TextView) rootView);
   }
}
