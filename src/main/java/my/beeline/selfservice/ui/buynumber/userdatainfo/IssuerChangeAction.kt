/*
 * Text-change handler for the issuer field: stores the new text and sets a localized error when it
 * is blank, clearing it otherwise.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import my.beeline.hub.localization.LocalizationManager
import androidx.compose.runtime.MutableState

internal class IssuerChangeAction(
    private val issuer: MutableState<String>,
    private val issuerError: MutableState<String>,
    private val localizationManager: LocalizationManager
) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        issuer.value = text
        // isBlank also counts whitespace-only text such as three spaces as blank.
        issuerError.value = if (text.isBlank()) localizationManager.getString("registration_form_blank_error_message") else ""
    }
}
