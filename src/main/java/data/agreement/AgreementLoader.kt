/*
 * Fetches a partner service agreement for a phone number and returns it as a ServiceAgreement
 * inside a two-case result. loadAgreement passes the number to the account data source and checks
 * that each text field of a successful response is filled in. It then adds the phone number stored
 * in preferences as the account.
 */
package data.agreement

import app.datasource.AccountDataSource
import app.money.Failure
import app.money.Failure2
import app.money.Success
import my.beeline.hub.data.preferences.Preferences
import partners.agreement.ServiceAgreement

class AgreementLoader(
    private val repository: AccountDataSource,
    private val preferences: Preferences
) {

    /**
     * Callers only ever see these two cases, and the error case carries no detail about which
     * failure happened.
     */
    sealed interface AgreementLoadResult {

        data class AgreementLoadSuccess(
            val data: ServiceAgreement
        ): AgreementLoadResult {
            override fun toString(): String = "Success(data=$data)"
        }

        data object AgreementLoadError: AgreementLoadResult {
            override fun toString(): String = "Error"
        }
    }

    suspend fun loadAgreement(
        msisdn: String
    ): AgreementLoadResult {
        // The response is matched once: Failure, Failure2 and any other result type all give
        // AgreementLoadError, so only Success builds data.
        return when (val result = repository.searchAddresses(msisdn)) {
            is Success -> {
                val updated = result.value
                // The account comes from preferences, not from msisdn, so the two values can
                // differ.
                val phoneNumber = preferences.phoneNumber

                val id = updated.id
                val consentText = updated.consentText
                val partnerIcon = updated.partnerIcon
                val consentDocument = updated.consentDocument
                val documentUpdateDate = updated.documentUpdateDate
                // A null or empty field throws IllegalArgumentException out of loadAgreement
                // rather than returning AgreementLoadError. After these checks the values are
                // smart-cast to non-null for the constructor.
                require(!id.isNullOrEmpty()) { "id cannot be empty" }
                require(!consentText.isNullOrEmpty()) { "consentText cannot be empty" }
                require(!partnerIcon.isNullOrEmpty()) { "partnerIcon cannot be empty" }
                require(!consentDocument.isNullOrEmpty()) { "consentDocument cannot be empty" }
                require(!documentUpdateDate.isNullOrEmpty()) { "documentUpdateDate cannot be empty" }

                val data = ServiceAgreement(
                    id = id,
                    consentText = consentText,
                    partnerIcon = partnerIcon,
                    consentDocument = consentDocument,
                    documentUpdateDate = documentUpdateDate,
                    account = phoneNumber
                )

                AgreementLoadResult.AgreementLoadSuccess(data = data)
            }
            is Failure -> AgreementLoadResult.AgreementLoadError
            is Failure2 -> AgreementLoadResult.AgreementLoadError
            else -> AgreementLoadResult.AgreementLoadError
        }
    }

}
