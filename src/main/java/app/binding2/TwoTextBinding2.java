package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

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

  /** Binds item_fragment_history_details: a LinearLayout holding the subtitle and title views. */
  public static TwoTextBinding2 bind(View rootView) {
    return new TwoTextBinding2((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.titleView),
        (TextView) rootView.findViewById(R.id.subtitleView));
  }
}
