/*
 * Runs one save for the view model: the button loader turns on, then success sets a flag and
 * notifies the listener, while any other result sets a failure flag.
 */
package serviceagreement

import data.agreement.AgreementSaver.AgreementSaveResult
import kotlinx.coroutines.flow.update
import app.services4.Service

/**
 * Saves the agreement confirmation and updates state based on the result
 */
internal suspend fun ServiceAgreementViewModel.onSaveAgreement(service: Service) {
    with(mutableState) {
        update { it.copy(isButtonLoaderEnabled = true) }
        // Any result other than success turns the loader off and sets isSendFailure. On success
        // the loader stays on.
        when (repository.agreementSaver.saveAgreement(service.id)) {
            is AgreementSaveResult.AgreementSaveSuccess -> {
                analytics.logEvent(
                    "partners_agreement_continue_clicked",
                    mapOf("service_name" to service.id)
                )
                update { it.copy(isFlowSuccess = true) }
                repository.agreementListener.onAgreementSaved(service)
            }

            else ->
                update { it.copy(isButtonLoaderEnabled = false, isSendFailure = true) }
        }
    }
}
