package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

/**
 * Holds the hint view only.
 */
public final class HintTextBinding implements ViewBinding {
   public final TextView hintText;

   public HintTextBinding(TextView hintText) {
      this.hintText = hintText;
   }

    @Override
    public TextView getRoot() {
        return this.hintText;
    }
}
