/*
 * Wraps one FrameLayout, which is both its only field and the view getRoot returns to view-binding
 * callers.
 */
package app.binding2;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameHolderBinding implements ViewBinding {
   public final FrameLayout frame;

   public FrameHolderBinding(FrameLayout frame) {
      this.frame = frame;
   }

    @Override
    public FrameLayout getRoot() {
        return this.frame;
    }
}
