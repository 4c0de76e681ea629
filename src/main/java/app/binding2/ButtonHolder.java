package app.binding2;

import com.google.android.material.button.MaterialButton;

import a5.a_2;

/**
 * Holds a single button.
 */
public final class ButtonHolder implements a_2 {
  public final MaterialButton button;

  public ButtonHolder(MaterialButton button) {
    this.button = button;
  }
}
