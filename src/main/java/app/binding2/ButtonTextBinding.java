package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * View holder for a button and a label; the button is the root view.
 */
public final class ButtonTextBinding implements a5.a_2 {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView label;

  public ButtonTextBinding(@NonNull MaterialButton actionButton, TextView label) {
    this.actionButton = actionButton;
    this.label = label;
  }
}
