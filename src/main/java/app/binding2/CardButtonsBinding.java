package app.binding2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import layoutbinding.LayoutBinding;

/** Binding for cards containing two text labels and two {@link MaterialButton}s. */
public final class CardButtonsBinding implements LayoutBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The CardView root is accepted but not stored; the buttons come before the two labels in the
   * arguments.
   */
  public CardButtonsBinding(
      CardView rootView,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      TextView titleView,
      TextView subtitleView) {
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
