package serviceagreement

import partners.agreement.PartnersAgreementContract
import data.agreement.AgreementLoader.AgreementLoaderResult
import agreementdata.AgreementRepository
import agreementdata.PhoneMask
import androidx.compose.ui.text.AnnotatedString
import core.AnalyticsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import text.mask.MaskRule
import mask.isInternationalNumber
import mask.isLocalNumber
import mask.toLocalNumber
import my.beeline.hub.navigation.Navigator
import app.services4.Service
import app.viewmodel2.ScopedViewModel

class ServiceAgreementViewModel(
    internal val repository: AgreementRepository,
    internal val navigator: Navigator,
    internal val analytics: AnalyticsService,
    translator: Translator
) : ScopedViewModel() {

    /**
     * Texts and the formatted phone number are resolved once at construction and do not follow
     * later locale or user changes.
     */
    internal val mutableState: MutableStateFlow<PartnersAgreementContract.State2> = MutableStateFlow(
        value = PartnersAgreementContract.State2(
            textTitle = translator.translate("partner.agreement.title"),
            textButton = translator.translate("partner.agreement.button"),
            textDocument = translator.translate("partner.agreement.document"),
            textDocumentLink = translator.translate("partner.agreement.document.link"),
            textNumber = translator.translate("partner.agreement.number.text"),
            textErrorTitle = translator.translate("partner.agreement.error.title"),
            textErrorParagraph = translator.translate("partner.agreement.error.paragraph"),
            textErrorButtonClose = translator.translate("partner.agreement.error.button.close"),
            textErrorButtonRefresh = translator.translate("partner.agreement.error.button.refresh"),
            // Phone number formatted with the first matching mask
            textMaskWithCode = PhoneMask.Transformation(
                listOf(
                    MaskRule("### ### ## ##", ::isLocalNumber, ::toLocalNumber),
                    MaskRule("+7 ### ### ## ##", ::isInternationalNumber)
                )
            ).filter(AnnotatedString(repository.userStorage.user.phoneNumber())).text.text,
        )
    )
    internal val uiState: StateFlow<PartnersAgreementContract.State2> =
        mutableState.asStateFlow()


    /**
     * Load entity state based on result from repository
     */
    fun loadPartnerServiceAgreement(service: Service) {
        analytics.logEvent(
            "partners_agreement_opened",
            mapOf("service_name" to service.serviceId)
        )

        // Clears flags from any earlier attempt so reopening the sheet does not show a stale
        // success or failure.
        mutableState.update {
            it.copy(
                selectedService = service,
                isButtonLoaderEnabled = false,
                isFlowSuccess = false,
                isSendFailure = false,
            )
        }

        // The agreement of this service is already loaded
        if (mutableState.value.serviceAgreement?.serviceId == service.serviceId) return

        scope.launch {
            mutableState.update { it.copy(isLoading = true) }

            when (val result = repository.agreementLoader.load(service.serviceId)) {
                is AgreementLoaderResult.AgreementLoadSuccess -> {
                    mutableState.update {
                        it.copy(serviceAgreement = result.data, isLoading = false)
                    }
                }

                // Clearing the agreement lets the next open for this service load again instead of
                // taking the early return.
                AgreementLoaderResult.AgreementLoadError -> {
                    mutableState.update {
                        it.copy(serviceAgreement = null, isLoading = false, isSendFailure = false)
                    }
                }
            }
        }
    }
}
