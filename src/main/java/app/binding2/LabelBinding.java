package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the message view. The rootView argument is not kept.
 */
public final class LabelBinding implements a5.a_2 {
   public final TextView messageText;

   public LabelBinding(FrameLayout rootView, TextView messageText) {
      this.messageText = messageText;
   }
}
