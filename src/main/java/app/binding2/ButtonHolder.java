package app.binding2;

import android.view.View;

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

  /**
   * The layout is this one button, so the root itself is the bound view.
   */
  public static ButtonHolder bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ButtonHolder((MaterialButton) rootView);
  }
}
