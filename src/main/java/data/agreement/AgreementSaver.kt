/*
 * Records a service agreement locally once the account data source accepts the msisdn.
 * saveAgreement calls the data source, and only on Success does it store the preference phone
 * number paired with msisdn. Every other result returns the error case and leaves storage
 * untouched.
 */
package data.agreement

import app.datasource.AccountDataSource
import app.money.Failure
import app.money.Failure2
import app.money.Success
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferences

class AgreementSaver(
    private val repository: AccountDataSource,
    private val preferences: Preferences,
    private val agreementPreferences: ServiceAgreementPreferences
) {

    sealed interface AgreementSaveResult {

        data object AgreementSaveSuccess: AgreementSaveResult {
            override fun toString(): String = "Success"
        }

        data object AgreementSaveError: AgreementSaveResult {
            override fun toString(): String = "Error"
        }
    }

    suspend fun saveAgreement(
        msisdn: String
    ): AgreementSaveResult {
        return when (val result = repository.getMatchDetails(msisdn)) {
            is Success -> {
                val phoneNumber = preferences.phoneNumber
                // The response value is never read; success alone decides whether the pair is
                // written.
                agreementPreferences.saveAgreement(phoneNumber, msisdn)
                AgreementSaveResult.AgreementSaveSuccess
            }
            is Failure -> AgreementSaveResult.AgreementSaveError
            is Failure2 -> AgreementSaveResult.AgreementSaveError
            else -> AgreementSaveResult.AgreementSaveError
        }
    }

}
