package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding for layouts containing two {@link TextView}s. */
public final class TwoTextBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The LinearLayout is the root.
   */
  public TwoTextBinding2(LinearLayout rootView, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
