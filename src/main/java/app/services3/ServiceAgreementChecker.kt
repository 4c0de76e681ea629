/*
 * Decides whether a service's agreement is in place. It first checks the locally saved acceptance
 * for the current phone number and service id. Otherwise it asks the account data source and saves
 * an active agreement under that agreement's own account and service id.
 */
package app.services3

import app.datasource.AccountDataSource
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.services4.Service
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferences

class ServiceAgreementChecker (
    private val repository: AccountDataSource,
    private val preferences: Preferences,
    private val agreementPreferences: ServiceAgreementPreferences
) {
    sealed interface AgreementResult {
        data object Success : AgreementResult
        data object Error : AgreementResult
    }

    suspend fun checkAgreement(service: Service): AgreementResult {
        // A saved acceptance returns Success without calling the repository.
        if (agreementPreferences.hasAcceptedAgreement(preferences.phoneNumber, service.id)) {
            return AgreementResult.Success
        }
        // Only a Success holding an active agreement gives Success; both failure types and any
        // other result give Error.
        return repository.getOffers(service.id).let {
            when(it) {
                is Success -> {
                    val agreement = it.value
                    // active is nullable, so null is treated the same as false and gives Error.
                    if (agreement.active == true) {
                        agreementPreferences.saveAgreement(agreement.account, agreement.serviceId)
                        AgreementResult.Success
                    } else {
                        AgreementResult.Error
                    }
                }
                is Failure -> AgreementResult.Error
                is Failure2 -> AgreementResult.Error
                else -> AgreementResult.Error
            }
        }
    }
}
