package app.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import a5.a_2;

/**
 * View binding holding the progress bar, input field and submit button; the root layout is
 * accepted but not stored.
 */
public final class ProgressFormBinding implements a_2 {
    public final ProgressBar progressBar;
    public final TextInputEditText inputField;
    public final MaterialButton submitButton;

    public ProgressFormBinding(ConstraintLayout root, ProgressBar progressBar, TextInputEditText inputField, MaterialButton submitButton) {
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }
}
