package app.feature.otp

import app.ui.contract.SlotContentRenderer

/**
 * The number-transfer flow's SMS-code step. OtpViewModel builds State with the loading flag, the
 * translated texts, the error and the entered code; OtpToolbarTitle reads localization.toolbarText.
 */
interface OtpComponent : SlotContentRenderer {
    data class State(
        val isLoading: Boolean,
        val localization: Localization,
        val error: String,
        val code: String,
    ) {
        data class Localization(
            val toolbarText: String,
            val errorTitle: String,
            val smsSentText: String,
            val smsErrorText: String,
            val errorText: String,
        )
    }
}
