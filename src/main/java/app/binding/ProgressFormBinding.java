/*
 * Keeps the root ConstraintLayout of a form together with its progress bar, text input and submit
 * button. Every reference is final and set once in the constructor, and getRoot hands the root to
 * ViewBinding callers.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * View binding holding the progress bar, input field and submit button; the root layout is
 * returned by getRoot().
 */
public final class ProgressFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;
    public final TextInputEditText inputField;
    public final MaterialButton submitButton;

    /**
     * Performs no view lookup or validation; the caller supplies all four views.
     */
    public ProgressFormBinding(ConstraintLayout root, ProgressBar progressBar, TextInputEditText inputField, MaterialButton submitButton) {
        this.rootView = root;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
