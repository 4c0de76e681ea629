package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding for layouts containing a view and a single {@link TextView} label. */
public final class ViewTextBinding implements ViewBinding {
  /** Container view. */
  public final View rootView;

  /** Text label. */
  public final TextView labelView;

  /**
   * Both views are stored as given, with no null checks.
   */
  public ViewTextBinding(View rootView, TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
