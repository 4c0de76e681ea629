/*
 * Holds four text views passed in order to the constructor; the title view, the first argument, is
 * the layout root that getRoot() returns.
 */
package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding for layouts containing four {@link TextView}s. */
public final class FourTextBinding implements ViewBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView valueView;

  public final TextView captionView;

  /**
   * All four parameters share one type, so swapping two at a call site compiles and silently swaps
   * the labels.
   */
  public FourTextBinding(TextView titleView, TextView subtitleView,
      TextView valueView, TextView captionView) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.captionView = captionView;
  }

  @Override
  public TextView getRoot() {
    return this.titleView;
  }
}
