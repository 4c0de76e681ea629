package my.beeline.selfservice.ui.buynumber.userdatainfo

import localization.LocalizationManager
import m0.m1_2
import gm.k_2

internal class IssuerChangeAction(
    private val issuer: m1_2<String>,
    private val issuerError: m1_2<String>,
    private val localizationManager: LocalizationManager
) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        issuer.value = text
        // Blank text sets the blank-field error, otherwise the error is cleared.
        issuerError.value = if (k_2.L(text)) localizationManager.getString("registration_form_blank_error_message") else ""
    }
}
