/*
 * Declares the phone-number entry step: an immutable State snapshot with its localized texts, and
 * the two user actions a renderer forwards. Implementations also draw themselves through
 * SlotContentRenderer.
 */
package app.mnp.number

import app.ui.contract.SlotContentRenderer

internal interface PhoneNumberComponent : SlotContentRenderer {
    data class State(
        val isLoading: Boolean,
        val localization: Localization,
        val phoneNumber: String,
        val isButtonEnabled: Boolean,
        val isPortableNumber: Boolean = false,
        val error: String,
        val showErrorDialog: Boolean,
        val messageScreen: Any? = null,
    ) {
        data class Localization(
            val toolbarText: String,
            val errorTitle: String,
            val buttonText: String,
            val phoneNumberDesc: String,
            val phoneNumberHint: String,
        )
    }

    fun onSendSmsPressed()

    fun onDismissPressed()
}
