package app.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View holder for a text input with its layout, a button and a container.
 */
public final class InputFormBinding implements a5.a_2 {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * No argument is marked as the root; all four are kept.
   */
  public InputFormBinding(MaterialButton button, TextInputEditText input,
      TextInputLayout inputLayout, FrameLayout container) {
    this.button = button;
    this.input = input;
    this.inputLayout = inputLayout;
    this.container = container;
  }
}
