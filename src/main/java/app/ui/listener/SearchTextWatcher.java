/*
 * Text watcher for a code input. After every edit it clears the error text, copies the text into
 * inputText, and may start verification in the view model's scope.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import app.binding2.CodeInputBinding;

import kotlinx.coroutines.BuildersKt;

public final class SearchTextWatcher implements TextWatcher {

    public final CodeInputBinding binding;
    public final AddAccountClickListener viewModel;

    public SearchTextWatcher(CodeInputBinding binding, AddAccountClickListener viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        binding.errorText.setText(null);
        String phoneNumber = String.valueOf(editable);
        binding.inputText.setText(phoneNumber);

        RestorePasswordViewModel vm = viewModel.getViewModel();
        vm.getClass();
        // Verification starts only at 4 or more characters while isButtonEnabled is true, and the
        // countdown sets that flag to false. For example, "123" does nothing and "1234" launches a
        // job. Each qualifying edit launches a new VerifyInputJob.
        if (phoneNumber.length() >= 4 && vm.isButtonEnabled) {
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(vm), null, null,
                    new VerifyInputJob(vm, phoneNumber, null), 3, null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
