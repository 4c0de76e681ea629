/*
 * Holds the views of a form layout, namely a button, a code input inside its input layout, and a
 * text view, and returns the root view given at construction as the binding root.
 */
package app.webview;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
/**
 * View-binding holder for a form with a button, a text input and a text view.
 */
public final class FormViewHolder implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    private final View rootView;

    public final MaterialButton submitButton;

    public final TextInputEditText codeInput;

    public final TextInputLayout inputLayout;

    public final TextView errorText;

    public FormViewHolder(View rootView, MaterialButton submitButton, TextInputEditText codeInput, TextInputLayout inputLayout, TextView errorText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
