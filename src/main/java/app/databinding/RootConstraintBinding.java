package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A holder for a single root view. It has no logic beyond keeping that reference.
 */
public final class RootConstraintBinding implements a5.a_2 {
  public final ConstraintLayout rootView;

  public RootConstraintBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }
}
