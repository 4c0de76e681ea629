/*
 * Pairs a MaterialButton with a TextView label; the constructor stores both as given, and getRoot
 * returns the button, so the label is reached only through its field.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView label;

  public ButtonTextBinding(@NonNull MaterialButton actionButton, TextView label) {
    this.actionButton = actionButton;
    this.label = label;
  }

  @Override
  public MaterialButton getRoot() {
    return this.actionButton;
  }
}
