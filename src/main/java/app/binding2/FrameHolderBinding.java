package app.binding2;

import android.widget.FrameLayout;

import app.binding.LayoutBinding;

/**
 * Holds only a frame layout; nothing else is looked up.
 */
public final class FrameHolderBinding implements LayoutBinding {
   public final FrameLayout frame;

   public FrameHolderBinding(FrameLayout frame) {
      this.frame = frame;
   }
}
