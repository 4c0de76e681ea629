package app.binding2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/** Binding for cards containing two text labels and two {@link MaterialButton}s. */
public final class CardButtonsBinding implements ViewBinding {
  private final CardView rootView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The CardView root is the root; the buttons come before the two labels in the
   * arguments.
   */
  public CardButtonsBinding(
      CardView rootView,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public CardView getRoot() {
    return this.rootView;
  }
}
