/*
 * Asks the code resolver held in analyticsHolder for a code and, only when one is found, hands it
 * to postWrapped together with viewModel.errorEvent2.
 */
package app.otp2

import app.callbacks2.postWrapped
import verification.resolve.CodeResolver

internal suspend fun OtpFragment.initSmsRetriever() {
    when (val result = analyticsHolder.value.resolveCode()) {
        is CodeResolver.CodeResult.Found -> {
            postWrapped(result.code, viewModel.errorEvent2)
        }
        else -> Unit
    }
}
