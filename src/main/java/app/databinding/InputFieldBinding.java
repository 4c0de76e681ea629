package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import a5.a_2;

public final class InputFieldBinding implements a_2 {
  @NonNull
  public final TextInputLayout inputLayout;
  
  /**
   * Only inputLayout is stored; the root view and the nullable button are accepted and ignored.
   */
  public InputFieldBinding(@NonNull ConstraintLayout rootView,
      @Nullable MaterialButton button,
      @NonNull TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
  }
}
