/*
 * Keeps the partner agreement screen state in one MutableStateFlow, exposed read-only as uiState
 * and also written by the onSaveAgreement extension through the internal mutableState. The initial
 * state holds translated texts and the user's phone number after mask formatting.
 * loadPartnerServiceAgreement logs an event, selects the service and clears the result flags. It
 * then loads the agreement in the view model scope, unless that service's agreement is already
 * held.
 */
package serviceagreement

import partners.agreement.PartnersAgreementContract
import data.agreement.AgreementLoader.AgreementLoadResult
import agreementdata.AgreementRepository
import androidx.compose.ui.text.AnnotatedString
import core.AnalyticsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import text.mask.MaskRule
import text.mask.MaskedTextTransformer
import mask.isInternationalNumber
import mask.isLocalNumber
import mask.toLocalNumber
import navigation4.Router
import app.services4.Service
import app.viewmodel2.ScopedViewModel

class ServiceAgreementViewModel(
    internal val repository: AgreementRepository,
    internal val navigator: Router,
    internal val analytics: AnalyticsService,
    translator: Translator
) : ScopedViewModel() {

    /**
     * Every change goes through update, which applies copy atomically, so writers in separate
     * coroutines do not lose each other's fields.
     */
    internal val mutableState: MutableStateFlow<PartnersAgreementContract.State> = MutableStateFlow(
        value = PartnersAgreementContract.State(
            selectedService = null,
            serviceAgreement = null,
            isAgreementExpanded = false,
            isLoading = false,
            isButtonLoaderEnabled = false,
            isFlowSuccess = false,
            isSendFailure = false,
            agreementTitle = translator.translate("partner.agreement.title"),
            agreementButtonText = translator.translate("partner.agreement.button"),
            agreementText = translator.translate("partner.agreement.document"),
            agreementHighlightedText = translator.translate("partner.agreement.document.link"),
            agreementPhoneTitle = translator.translate("partner.agreement.number.text"),
            agreementErrorTitle = translator.translate("partner.agreement.error.title"),
            agreementErrorSubtitle = translator.translate("partner.agreement.error.paragraph"),
            agreementErrorButtonClose = translator.translate("partner.agreement.error.button.close"),
            agreementErrorButtonRefresh = translator.translate("partner.agreement.error.button.refresh"),
            // Phone number formatted with the first matching mask
            agreementPhone = MaskedTextTransformer(
                listOf(
                    MaskRule("### ### ## ##", ::isLocalNumber, ::toLocalNumber),
                    MaskRule("+7 ### ### ## ##", ::isInternationalNumber)
                )
            ).filter(AnnotatedString(repository.userStorage.phoneNumber)).text.text,
        )
    )
    /**
     * Same underlying flow as mutableState, so writes made through mutableState appear here.
     */
    internal val uiState: StateFlow<PartnersAgreementContract.State> =
        mutableState.asStateFlow()


    /**
     * Load entity state based on result from repository
     */
    fun loadPartnerServiceAgreement(service: Service) {
        analytics.logEvent(
            "partners_agreement_opened",
            mapOf("service_name" to service.id)
        )

        // Reset on every open, even for an already loaded service, so an earlier success, failure
        // or button loader does not carry over.
        mutableState.update {
            it.copy(
                selectedService = service,
                isButtonLoaderEnabled = false,
                isFlowSuccess = false,
                isSendFailure = false,
            )
        }

        // The agreement of this service is already loaded
        if (mutableState.value.serviceAgreement?.id == service.id) return

        // Reached only when no agreement is held or it belongs to another service. A failed load
        // leaves serviceAgreement null, so reopening retries.
        scope.launch {
            mutableState.update { it.copy(isLoading = true) }

            when (val result = repository.agreementLoader.loadAgreement(service.id)) {
                is AgreementLoadResult.AgreementLoadSuccess -> {
                    mutableState.update {
                        it.copy(serviceAgreement = result.data, isLoading = false)
                    }
                }

                // Clearing the agreement keeps the early-return check from matching a stale one,
                // and isSendFailure stays false, so a load error does not show as a send failure.
                AgreementLoadResult.AgreementLoadError -> {
                    mutableState.update {
                        it.copy(serviceAgreement = null, isLoading = false, isSendFailure = false)
                    }
                }
            }
        }
    }
}
