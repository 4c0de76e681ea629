/*
 * Groups a text input field, its TextInputLayout, a frame container and a button, storing each
 * exactly as passed with no null checks. getRoot returns the button, so the input views are
 * reached only through their public fields.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final FrameLayout container;

  public InputFormBinding(MaterialButton button, TextInputEditText input,
      TextInputLayout inputLayout, FrameLayout container) {
    this.button = button;
    this.input = input;
    this.inputLayout = inputLayout;
    this.container = container;
  }

  @Override
  public MaterialButton getRoot() {
    return this.button;
  }
}
