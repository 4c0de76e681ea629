/*
 * Holds the settings returned for an account, including profile, languages, payment data and
 * account groups.
 */
package my.beeline.data.settings

import my.beeline.hub.data.models.fmc.AccountType
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.models.settings.User

data class SettingsResponse(
    var userProfile: User?,
    var availableLanguages: List<Language>,
    val autoPayment: Autopayment?,
    val paymentCards: List<Card>?,
    val accounts: List<AccountType>? = null,
    val isClientPushAllowed: Boolean?,
    val hasBetaAccess: Boolean? = null,
) {
    /**
     * Sums the nested account lists across all groups, treating null lists as empty; two groups
     * with one account each give 2, so true, while a single account gives false.
     */
    fun hasAccounts(): Boolean {
        return (accounts ?: emptyList()).sumOf {
            (it.accounts ?: emptyList()).size
        } > 1
    }
}
