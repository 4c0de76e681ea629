package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;
  
  /**
   * Only inputLayout is stored; the root view and the nullable button are accepted and ignored.
   */
  public InputFieldBinding(@NonNull ConstraintLayout rootView,
      @Nullable MaterialButton button,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
        this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
