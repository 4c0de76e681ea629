package app.binding2;

import android.view.View;

import app.binding.LayoutBinding;

/**
 * Holds only the root view; no child view is looked up.
 */
public final class ViewHolderBinding implements LayoutBinding {
   public final View rootView;

   public ViewHolderBinding(View rootView) {
      this.rootView = rootView;
   }
}
