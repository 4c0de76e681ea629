/*
 * Defines what a partners agreement screen observes and can call. The state is a nullable
 * StateFlow of State. The calls load, select, send and open the terms of a Service agreement, and
 * record that the agreement was closed.
 */
package partners.agreement

import app.services4.Service
import kotlinx.coroutines.flow.StateFlow

interface PartnersAgreementContract {

    val state: StateFlow<State?>

    fun loadAgreement()
    fun trackAgreementClosed(service:Service)
    fun selectService(service: Service)
    fun openTermsConditions(service: Service)
    fun sendAgreement(service: Service)

    /**
     * Combines flags for loading, the button loader, success and send failure with the text
     * strings the screen shows.
     */
    data class State(
        val selectedService:Service?,
        val serviceAgreement: ServiceAgreement?,
        val isAgreementExpanded: Boolean,
        val isLoading:Boolean,
        val isButtonLoaderEnabled:Boolean,
        val isFlowSuccess: Boolean,
        val isSendFailure: Boolean,
        val agreementTitle: String,
        val agreementButtonText: String,
        val agreementPhone: String,
        val agreementPhoneTitle: String,
        val agreementText: String,
        val agreementHighlightedText: String,
        val agreementErrorTitle: String,
        val agreementErrorSubtitle: String,
        val agreementErrorButtonClose: String,
        val agreementErrorButtonRefresh: String,
    )

}
