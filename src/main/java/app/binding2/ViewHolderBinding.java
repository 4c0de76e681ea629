/*
 * Wraps any single view, exposing it both as the public rootView field and through getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderBinding implements ViewBinding {
   public final View rootView;

   public ViewHolderBinding(View rootView) {
      this.rootView = rootView;
   }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
