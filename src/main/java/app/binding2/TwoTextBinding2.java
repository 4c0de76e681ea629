package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import layoutbinding.LayoutBinding;

/** Binding for layouts containing two {@link TextView}s. */
public final class TwoTextBinding2 implements LayoutBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The LinearLayout root is accepted but not stored.
   */
  public TwoTextBinding2(LinearLayout rootView, TextView titleView,
      TextView subtitleView) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
