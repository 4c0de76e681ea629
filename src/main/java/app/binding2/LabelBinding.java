/*
 * View binding that pairs a FrameLayout root with a message TextView, both fixed at construction.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the message view. The rootView argument is the root.
 */
public final class LabelBinding implements ViewBinding {
    private final FrameLayout rootView;

   public final TextView messageText;

   public LabelBinding(FrameLayout rootView, TextView messageText) {
        // Both views are stored as given, with no null check.
        this.rootView = rootView;
      this.messageText = messageText;
   }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
