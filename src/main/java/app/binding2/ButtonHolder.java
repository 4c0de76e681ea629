package app.binding2;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a single button.
 */
public final class ButtonHolder implements ViewBinding {
  public final MaterialButton button;

  public ButtonHolder(MaterialButton button) {
    this.button = button;
  }

  @Override
  public MaterialButton getRoot() {
    return this.button;
  }
}
