package my.beeline.hub.ui.weldetec.solsarix

import app.account.AccountInfo2
import androidx.lifecycle.viewModelScope
import weldetec.FmcConstructorCheckCtnUseCase
import weldetec.SolsaRixAddSimUseCase
import weldetec.SolsaRixDetailUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lifecycle3.BaseViewModel
import localization.Translator
import my.beeline.hub.data.models.weldetec.offer.Ctn
import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState.Loading
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState.Success
import my.beeline.hub.ui.main.DashboardScreen
import navigation4.Router
import offerdetails.FmcAddTvOfferEvent
import offerdetails.FmcOfferDetailsListener
import offerdetails.GeneralErrorState
import offerdetails.LoginSuspendState
import offerdetails.MsisdnState
import offerdetails.OrderAlreadyState
import offerdetails.PriceUpdatedState
import solsarix.details.SheetMessageType
import payment3.CloseScreenEvent
import app.screens3.FixOfferAnalytics
import java.io.IOException

/**
 * Drives the add-SIM offer screen. Loads the offer, checks the entered number, then submits the
 * request, and turns each outcome into a screen state.
 */
internal class SolsaRixDetailsViewModel(
    args: SolsaRixDetailsFragment.Args,
    private val checkCtnRepository: FmcConstructorCheckCtnUseCase,
    private val solsaRixRepository: SolsaRixDetailUseCase,
    private val addSimRepository: SolsaRixAddSimUseCase,
    private val accountProvider: AccountInfo2,
    private val navigator: Router,
    private val analytics: FixOfferAnalytics,
    private val resourceProvider: Translator,
    private val preferences: WeldeTecPreferences,
) : BaseViewModel<SolsaRixDetailsState>(), FmcOfferDetailsListener {

    var job: Job? = null
    private val offer = args.solsaRix
    private val pageName: String = args.navigatedFrom

    // Applies the block only while the screen shows loaded content.
    private fun updateSuccessState(block: Success.() -> Success) {
        val current = state
        stateFlow.value = if (current is Success) current.block() else current
    }

    override fun createInitialState(): SolsaRixDetailsState = Loading

    override fun loadOfferDetails() {
        viewModelScope.launch {
            stateFlow.value = Loading
            // A non-empty fixed-internet account stored in preferences takes precedence over the
            // main account; an empty string falls back to the main account.
            val account = preferences.weldeTecAccountForUnitedDashboard
                .takeIf(String::isNotEmpty) ?: accountProvider.getMainAccount()
            when (val response = solsaRixRepository.getOfferDetail(account, offer.parseOfferId())) {
                is SolsaRixDetailUseCase.SolsaRixDetailResult.Success -> {
                    // Success goes out as an effect rather than as the state; stateFlow stays
                    // Loading until that effect is handled.
                    sendEffect { response.buildState(preferences, resourceProvider) }
                    analytics.trackFixOfferOpened(pageName = pageName, "add_sim")
                }

                is SolsaRixDetailUseCase.SolsaRixDetailResult.Error -> when (response.errorCode) {
                    // 422 and 409 each get a dedicated sheet; every other error code shows the
                    // generic loading error.
                    422 -> {
                        stateFlow.value = LoginSuspendState(
                            FmcAddTvOfferEvent(
                                type = SheetMessageType.LOGIN_SUSPEND,
                                message = resourceProvider.translate("fmc_constructor_status_err"),
                                buttonLabel = resourceProvider.translate("fmc_constructor_diagnostic_link"),
                                description = resourceProvider.translate("fmc_constructor_status_err_desc")
                            )
                        )
                        analytics.trackFixOfferOpenError(pageName = pageName, "add_sim")
                    }
                    409 -> {
                        stateFlow.value = OrderAlreadyState(
                            FmcAddTvOfferEvent(
                                type = SheetMessageType.ORDER_ALREADY,
                                message = resourceProvider.translate("fmc_constructor_order_err"),
                                buttonLabel = resourceProvider.translate("to_main"),
                                description =resourceProvider.translate("fmc_constructor_order_err_desc")
                            )
                        )
                        analytics.trackFixOfferOpenError(pageName = pageName, "add_sim")
                    }
                    else -> showLoadingError()
                }
            }
        }
    }

    override fun onNavigateToMain() {
        navigator.navigate(DashboardScreen())
    }

    override fun onCloseClicked() {
        navigator.navigate(CloseScreenEvent(false))
    }

    override fun onBottomSheetConfirmButtonClick() {
        // Throws ClassCastException if the state is not Success, so this must only be reachable
        // from the loaded sheet.
        val item = (state as Success).item
        val msisdn = item.msisdn
        val account = preferences.weldeTecAccountForUnitedDashboard.takeIf(String::isNotEmpty)
            ?: accountProvider.getMainAccount()
        // The request carries one number with confirm set to false; the offer id becomes "-1" when
        // the offer has no numeric id.
        val request = SolsaRixAddSimRequest(
            account = account,
            offer_id = offer.parseOfferId().toString(),
            ctn = listOf(
                Ctn(
                    msisdn = msisdn.value,
                    activationDate = item.dateTimeStringForSuz,
                    confirm = false,
                    label = msisdn.label,
                )
            )
        )
        viewModelScope.launch {
            // Loading replaces the Success state, so the form content is gone until an outcome
            // state is set.
            stateFlow.value = Loading
            try {
                analytics.trackFixOfferAddSimChange(phone = msisdn.value, pageName = pageName, "add_sim")
                // Only IOException is caught; any other exception from addSim escapes the
                // coroutine and leaves the screen in Loading.
                addSimRepository.addSim(request)
                val event = FmcAddTvOfferEvent(
                    type = SheetMessageType.PRICE_PLAN_SUCCESS_UPDATE,
                    message = resourceProvider.translate("fmc_constructor_success_change"),
                    description = resourceProvider.translate("fmc_constructor_waiting_change"),
                    buttonLabel = resourceProvider.translate("to_main").uppercase()
                )
                stateFlow.value = PriceUpdatedState(event)
                analytics.trackFixOfferAddSimConnected(phone = msisdn.value, pageName, "add_sim")
            } catch (error: IOException) {
                showLoadingError()
            }
        }
    }

    override fun onNextClicked() {
        // Throws ClassCastException if the state is not Success.
        val value = (state as Success).item.msisdn.value

        // Only a complete 10-digit number is sent for checking.
        if (value.length != 10 || value.isEmpty()) {
            // An incomplete number is written into textFieldLabel and no request is made.
            updateSuccessState { copy(textFieldLabel = value) }
            return
        }

        viewModelScope.launch {
            // isLoading is set only if the state is still Success when the coroutine starts.
            updateSuccessState { copy(isLoading = true) }
            val result = checkCtnRepository.checkCtnStatus(listOf(value))

            when (result) {
                is FmcConstructorCheckCtnUseCase.Result2.Success -> {
                    val first = result.status.firstOrNull()

                    // Only a first status whose message is exactly "OK" opens the sheet; an empty
                    // status list counts as a failure and passes a null message.
                    if (first != null && first.message == "OK") {
                        analytics.trackEvent(
                            event = "fix_offer_check_ctn_success",
                            props = mapOf(
                                "msisdn" to first.ctn,
                                "account" to analytics.account,
                                "page" to pageName
                            )
                        )
                        updateSuccessState { copy(onSheetOpen = true, isLoading = false) }
                    } else {
                        updateSuccessState {
                            copy(
                                isLoading = false,
                                bottomSheet = getErrorBottomSheetState(
                                    message = first?.message
                                )
                            )
                        }
                    }
                }
                is FmcConstructorCheckCtnUseCase.Result2.Error -> showLoadingError()
            }
        }
    }

    override fun onBottomSheetDismissButtonClick() {
        updateSuccessState { copy(onSheetOpen = false) }
    }

    override fun onMsisdnChanged(msisdn: String) {
        updateSuccessState {
            // Editing the number closes the sheet and resets listOffers to Idle. The label is
            // kept, and all other fields are carried over unchanged.
            val state = Success(
                bottomSheet = bottomSheet,
                onSheetOpen = false,
                textFieldLabel = textFieldLabel,
                isLoading = isLoading,
                nextButtonTitle = nextButtonTitle,
                item = item.copy(
                    msisdn = MsisdnState(
                        value = msisdn,
                        label = item.msisdn.label,
                        listOffers = SolsaRixState.Idle,
                    ),
                ),
            )
            state
        }
    }

    /**
     * Replaces any current state, including Success, so the entered number is no longer shown.
     */
    private fun showLoadingError() {
        stateFlow.value = GeneralErrorState(
            FmcAddTvOfferEvent(
                type = SheetMessageType.UNDEFINED,
                message = resourceProvider.translate("fmc_constructor_loading_error_title"),
                description = resourceProvider.translate("fmc_constructor_loading_error_subtitle"),
                buttonLabel = resourceProvider.translate("fmc_constructor_loading_error_button_title")
            )
        )
        analytics.trackFixOfferOpenError(pageName = pageName, "add_sim")
    }

    companion object {

        // Falls back to -1 when the offer has no numeric id.
        private fun SolsaRix.parseOfferId(): Int = when (this) {
            is SolsaRix.OfferV1 -> offer.price?.toIntOrNull()
            is SolsaRix.OfferV2 -> offer.price?.toIntOrNull()
        } ?: -1
    }
}
