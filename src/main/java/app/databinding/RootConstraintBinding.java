/*
 * Wraps a single ConstraintLayout and returns that same layout as the root, which gives typed
 * access to it.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootConstraintBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public RootConstraintBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
