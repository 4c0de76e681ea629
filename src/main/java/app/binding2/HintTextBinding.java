package app.binding2;

import android.widget.TextView;

/**
 * Holds the hint view only.
 */
public final class HintTextBinding implements a5.a_2 {
   public final TextView hintText;

   public HintTextBinding(TextView hintText) {
      this.hintText = hintText;
   }
}
