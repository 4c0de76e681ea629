/*
 * Tries to resolve an SMS code. On success it fills the OTP field and forwards the code to the
 * fragment's view model.
 */
package app.auth4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import verification.resolve.CodeResolver

suspend fun smsRetrieverJob(fragment: SmsConfirmFragment) {
            val resolver = fragment.localizationManagerLazy.value
            val result = resolver.resolveCode()

            // Any other result leaves the OTP field unchanged.
            if (result is CodeResolver.CodeResult.Success) {
                val code = result.code
                fragment.binding.otpGroupView.setText(code)
                with(fragment.viewModelLazy.value) {
                    // Runs in the view model's scope, so this function returns without waiting for
                    // the OTP change to finish.
                    viewModelScope.launch {
                        ChangeOtpCoroutine(this@with, code).invoke()
                    }
                }
            }
        }
