/*
 * Counterpart for edits of the password itself. It clears the errors on both input layouts, trims
 * the edited text as the password, reads the confirmation from the captured binding and passes
 * both to updateChecks.
 */
package app.password;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.RestorePasswordBinding;
import kotlin.text.StringsKt;

public final class PasswordTextWatcher implements TextWatcher {

    public final RestorePasswordFragment fragment;
    public final RestorePasswordBinding binding;

    public PasswordTextWatcher(RestorePasswordFragment fragment, RestorePasswordBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        RestorePasswordFragment fragment = this.fragment;
        // Errors are cleared only when the fragment still has a binding; the checks run either
        // way.
        RestorePasswordBinding currentBinding = fragment.binding;
        String confirmation = null;
        if (currentBinding != null) {
            currentBinding.passwordInputLayout.setError(null);
            currentBinding.confirmPasswordInputLayout.setError(null);
        }
        RestorePasswordViewModel viewModel = fragment.getViewModel();
        String text;
        String password;
        if (editable != null && (text = editable.toString()) != null) {
            password = StringsKt.trim(text).toString();
        } else {
            password = null;
        }
        // A null Editable yields an empty password.
        if (password == null) {
            password = "";
        }
        Editable confirmText = binding.confirmPasswordEditText.getText();
        if (confirmText != null) {
            // The confirmation is passed as is, without trimming, so surrounding spaces reach
            // updateChecks and count there as non-Latin characters.
            confirmation = confirmText.toString();
        }
        viewModel.updateChecks(password, confirmation != null ? confirmation : "");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
