/*
 * Validates both password fields on click and then either reports a problem through the view
 * model's resultLiveData or starts saving. Blank fields produce EmptyFields flags and differing
 * texts produce PasswordsMismatch. Matching texts are saved in the view model's coroutine scope
 * only when every flag of the latest checklist is set.
 */
package app.password;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.binding2.RestorePasswordBinding;
import my.beeline.hub.utils.Event;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterClickListener implements View.OnClickListener {

    public final RestorePasswordFragment fragment;
    public final RestorePasswordBinding binding;

    public RegisterClickListener(RestorePasswordFragment fragment, RestorePasswordBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        RestorePasswordViewModel viewModel = fragment.getViewModel();
        RestorePasswordBinding binding = this.binding;
        String password = String.valueOf(binding.passwordEditText.getText());
        // Texts are compared untrimmed here, unlike the trimmed values the watchers pass to
        // updateChecks.
        String confirmation = String.valueOf(binding.confirmPasswordEditText.getText());
        boolean passwordBlank = StringsKt.isBlank(password);
        MutableLiveData<Event<RestorePasswordViewModel.RestoreResult>> resultLiveData = viewModel.resultLiveData;
        if (!passwordBlank && !StringsKt.isBlank(confirmation)) {
            if (!password.equals(confirmation)) {
                resultLiveData.postValue(new Event<>(RestorePasswordViewModel.RestoreResult.PasswordsMismatch.INSTANCE));
                return;
            }
            // This is the last list stored by updateChecks, not one recomputed from these strings;
            // if any flag is false, the click does nothing and posts no result.
            RestorePasswordViewModel.PasswordCheckList value = viewModel.checkListFlow.getValue();
            if (value.latin && value.upperCase && value.lowerCase && value.digit && value.symbol) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new SavePasswordBlock(viewModel, password, confirmation, null));
            }
            return;
        }
        // Reached when either field is blank. Example: password "x" and confirmation "  " post
        // EmptyFields(false, true).
        resultLiveData.postValue(new Event<>(new RestorePasswordViewModel.RestoreResult.EmptyFields(
                StringsKt.isBlank(password), StringsKt.isBlank(confirmation))));
    }
}
