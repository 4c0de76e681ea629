/*
 * Implements PartnersAgreementContract as a Decompose component by forwarding to a
 * ServiceAgreementViewModel injected through Koin. Its state is the view model's uiState, so every
 * change comes from the view model. The calls read the current state, track analytics with the
 * service id, navigate, or launch the save in the view model's scope.
 */
package partners.agreement

import app.services4.Service
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import serviceagreement.ServiceAgreementViewModel
import serviceagreement.onSaveAgreement
import webscreen.OpenWebScreenCommand

class PartnersAgreementPresenter(host: ComponentContext) :
    PartnersAgreementContract, ComponentContext by host, KoinComponent {

    private val viewModel: ServiceAgreementViewModel by inject()
    override val state: StateFlow<PartnersAgreementContract.State?> = viewModel.uiState

    override fun loadAgreement(){
        // Does nothing until a service has been selected, because it reloads only the selected
        // service.
        viewModel.uiState.value.selectedService?.let { viewModel.loadPartnerServiceAgreement(it) }
    }

    override fun trackAgreementClosed(service:Service){
        viewModel.analytics.trackEvent(
            "partners_agreement_closed",
            mapOf("service_name" to service.id)
        )
    }

    override fun selectService(service: Service) {
        viewModel.loadPartnerServiceAgreement(service)
    }

    override fun openTermsConditions(service: Service) {
        viewModel.analytics.trackEvent(
            "partners_terms_conditions_opened",
            mapOf("service_name" to service.id)
        )
        // If no agreement has been loaded yet, the web screen is opened with an empty address.
        val consent_document = viewModel.uiState.value.serviceAgreement?.consentDocument ?: ""
        viewModel.navigator.navigate(OpenWebScreenCommand(consent_document))
    }

    override fun sendAgreement(service: Service) {
        viewModel.scope.launch { viewModel.onSaveAgreement(service) }
    }

}
