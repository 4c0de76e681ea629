/*
 * Shows the system biometric prompt once per state value. A LaunchedEffect keyed on the state
 * calls onBeforeShow, builds the prompt from the state's texts, and starts authentication. Results
 * come back through the callback on the main executor.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import my.beeline.hub.ui.auth.pin.di.BiometricPromptState

/**
 * Shows the system biometric prompt with the state's texts when it enters composition, and reports
 * the show, a success and a tap on the negative button to the caller.
 */
@Composable
fun BiometricPromptEffect(
    state: BiometricPromptState,
    onBeforeShow: () -> Unit,
    onSuccess: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    // Recomposing with an equal state does not show the prompt again. An unequal state restarts
    // the effect and shows the prompt again.
    LaunchedEffect(state) {
        onBeforeShow()
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess()
            }

            // Only a tap on the negative button reaches the caller. Every other error code passes
            // without a callback.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    onCancel()
                }
            }
        }
        // Because device credentials are not allowed here, build() needs a non-empty negative
        // button text.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(state.title)
            .setSubtitle(state.message)
            .setNegativeButtonText(state.negativeButtonText)
            .build()
        // The composition's context must be a FragmentActivity, or this cast throws.
        BiometricPrompt(context as FragmentActivity, ContextCompat.getMainExecutor(context), callback)
            .authenticate(promptInfo)
    }
}
