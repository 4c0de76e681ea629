/*
 * Treats the edited text as the confirmation. After each edit it clears the errors on both
 * password input layouts, then recomputes the view model's checklist from the trimmed password and
 * the trimmed confirmation. The password is read from the binding captured at construction. Either
 * value becomes an empty string when its text is absent.
 */
package app.password;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.RestorePasswordBinding;
import kotlin.text.StringsKt;

public final class ConfirmTextWatcher implements TextWatcher {

    public final RestorePasswordFragment fragment;
    public final RestorePasswordBinding binding;
    public ConfirmTextWatcher(RestorePasswordFragment fragment, RestorePasswordBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        RestorePasswordFragment fragment = this.fragment;
        // The fragment's current binding may be null; then error clearing is skipped, but the
        // checklist is still updated through the captured binding.
        RestorePasswordBinding currentBinding = fragment.binding;
        String confirmation = null;
        if (currentBinding != null) {
            currentBinding.passwordInputLayout.setError(null);
            currentBinding.confirmPasswordInputLayout.setError(null);
        }
        RestorePasswordViewModel viewModel = fragment.getViewModel();
        Editable passwordText = binding.passwordEditText.getText();
        String text;
        String password;
        if (passwordText != null && (text = passwordText.toString()) != null) {
            password = StringsKt.trim(text).toString();
        } else {
            password = null;
        }
        if (password == null) {
            password = "";
        }
        if (editable != null) {
            String confirmText = editable.toString();
            if (confirmText != null) {
                confirmation = StringsKt.trim(confirmText).toString();
            }
        }
        // Example: password " Ab1 " and an empty confirmation reach updateChecks as "Ab1" and "".
        viewModel.updateChecks(password, confirmation != null ? confirmation : "");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
