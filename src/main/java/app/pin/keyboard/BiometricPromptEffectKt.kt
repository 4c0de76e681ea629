/*
 * Shows a system biometric prompt and reports its events to the caller. The prompt strings are
 * resolved during composition. A LaunchedEffect then calls onShow, builds a BiometricPrompt on the
 * hosting activity with a main-thread executor, and starts authentication. Only success and error
 * code 13 reach the caller. Other errors and failed attempts report nothing.
 */
package app.pin.keyboard

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import pin.BiometricPromptState
import compose.composeString

/**
 * 生体認証プロンプトを表示し、表示/成功/キャンセルの各イベントを
 * 呼び出し元のコールバックへ通知する。
 */
@Composable
fun BiometricPromptEffect(
    state: BiometricPromptState,
    onShow: () -> Unit,
    onSuccess: () -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    val title = state.title.composeString()
    val subtitle = state.message.composeString()
    val negativeButton = state.negativeButtonText.composeString()

    // Keyed only on the three callbacks. Passing new lambda instances restarts the effect and
    // shows the prompt again. Changed strings alone do not restart it.
    LaunchedEffect(onShow, onSuccess, onCancel) {
        onShow()

        // The cast throws ClassCastException if the composition is not hosted in a
        // FragmentActivity.
        val activity = context as FragmentActivity
        // Callbacks run on the main thread, so they can update Compose state directly.
        val executor = ContextCompat.getMainExecutor(context)
        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // 13: ネガティブボタンが押された
                if (errorCode == 13) {
                    onCancel()
                }
            }
        }

        val biometricPrompt = BiometricPrompt(activity, executor, authenticationCallback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(negativeButton)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }
}
