/*
 * Drives the add-SIM offer details screen: it loads the offer detail for the resolved account,
 * checks a number the user types, and submits the add-SIM request once the confirmation sheet is
 * accepted. State lives in mutableState from BaseViewModel; Success is edited in place through
 * updateSuccessState, while Loading and the error or result events replace it wholesale. A typical
 * order is onReload, then onAddNewMsisdn for each edit, then onFurtherButtonClick to verify, which
 * opens the sheet, then confirm or dismiss. Loading, submitting and a passed check report
 * analytics events carrying the entry page name.
 */
package my.beeline.hub.ui.weldetec.solsarix

import app.account.AccountInfo2
import androidx.lifecycle.viewModelScope
import weldetec.FmcConstructorCheckCtnUseCase
import weldetec.SolsaRixAddSimUseCase
import weldetec.SolsaRixDetailUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lifecycle3.BaseViewModel
import localization.Translator
import my.beeline.hub.data.models.weldetec.offer.Ctn
import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState.Loading
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState.Success
import my.beeline.hub.ui.main.DashboardScreen
import navigation4.Router
import solsarix.details.BottomSheetState
import solsarix.details.TelbeRaEvent as FmcAddTvOfferEvent
import solsarix.details.SolsaRixUndefinedEvent as GeneralErrorState
import solsarix.details.SolsaRixLoginSuspendEvent as LoginSuspendState
import solsarix.details.SolsaRixOrderAlreadyEvent as OrderAlreadyState
import solsarix.details.SolsaRixSuccessEvent as PriceUpdatedState
import solsarix.details.SheetMessageType
import payment3.CloseScreenEvent
import app.screens3.FixOfferAnalytics
import java.io.IOException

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
) : BaseViewModel<SolsaRixDetailsState>(), SolsaRixDetailsListener {

    /**
     * Set only by onReload; the coroutines started for checking and submitting are not kept here.
     */
    var job: Job? = null
    /**
     * Offer passed in through the fragment arguments; its campaign id is parsed for both loading
     * and submitting.
     */
    private val offer = args.solsaRix
    /**
     * Entry page name, attached to every analytics call made here.
     */
    private val pageName: String = args.navigatedFrom

    // Applies the block only while the screen shows loaded content.
    private fun updateSuccessState(block: Success.() -> Success) {
        // Reads the current state once so the type check and the copy see the same value; any
        // non-Success state is written back unchanged.
        val current = state
        mutableState.value = if (current is Success) current.block() else current
    }

    override fun createInitialState(): SolsaRixDetailsState = Loading

    override fun onReload() {
        job = viewModelScope.launch { loadSolsaRixDetails() }
    }

    suspend fun loadSolsaRixDetails() {
        // Replaces any previous state, including a loaded one, so the screen shows progress on
        // each reload.
        mutableState.value = Loading
        // A non-empty account stored for the united dashboard wins; otherwise the main account is
        // used. The same rule is repeated when submitting.
        val account = preferences.weldeTecAccountForUnitedDashboard
            .takeIf(String::isNotEmpty) ?: accountProvider.getMainAccount()
        // An offer without a numeric campaign id is requested with id -1.
        when (val response = solsaRixRepository.loadSolsaRixDetail(account, offer.parseOfferId())) {
            is SolsaRixDetailUseCase.SolsaRixDetailResult.Success -> {
                // The opened event is tracked only after the Success state is set.
                mutableState.value = response.buildState()
                analytics.trackFixOfferOpened(pageName, "add_sim")
            }

            is SolsaRixDetailUseCase.SolsaRixDetailResult.Error -> when (response.errorCode) {
                // Error code 422 maps to the login-suspend event, 409 to the order-already event,
                // and any other code to the generic error; all three report an open error.
                422 -> {
                    mutableState.value = LoginSuspendState(
                        FmcAddTvOfferEvent(
                            type = SheetMessageType.LOGIN_SUSPEND,
                            title = resourceProvider.translate("fmc_constructor_status_err"),
                            buttonTitle = resourceProvider.translate("fmc_constructor_diagnostic_link"),
                            description = resourceProvider.translate("fmc_constructor_status_err_desc")
                        )
                    )
                    analytics.trackFixOfferOpenError(pageName, "add_sim")
                }
                409 -> {
                    mutableState.value = OrderAlreadyState(
                        FmcAddTvOfferEvent(
                            type = SheetMessageType.ORDER_ALREADY,
                            title = resourceProvider.translate("fmc_constructor_order_err"),
                            buttonTitle = resourceProvider.translate("to_main"),
                            description =resourceProvider.translate("fmc_constructor_order_err_desc")
                        )
                    )
                    analytics.trackFixOfferOpenError(pageName, "add_sim")
                }
                else -> showLoadingError()
            }
        }
    }

    override fun goToMain() {
        navigator.navigate(DashboardScreen())
    }

    /**
     * Closes the screen with flag false, while goToDiagnostic sends true; goToMain navigates to
     * the dashboard instead.
     */
    fun onCloseClicked() {
        navigator.navigate(CloseScreenEvent(false))
    }

    override fun goToDiagnostic() {
        navigator.navigate(CloseScreenEvent(true))
    }

    override fun onBottomSheetConfirmButtonClick() {
        // Precondition: the state must be Success, as it is while the sheet is shown; otherwise
        // the cast throws ClassCastException.
        val item = (state as Success).item
        val msisdn = item.msisdn
        val account = preferences.weldeTecAccountForUnitedDashboard.takeIf(String::isNotEmpty)
            ?: accountProvider.getMainAccount()
        // The request carries one number, unconfirmed, labelled with its soc; for campaign id "42"
        // it sends "42", and for a missing or non-numeric one "-1".
        val request = SolsaRixAddSimRequest(
            account = account,
            campaignId = offer.parseOfferId().toString(),
            ctns = listOf(
                Ctn(
                    msisdn = msisdn.value,
                    activationDate = item.dateTimeStringForSuz,
                    confirm = false,
                    label = msisdn.soc,
                )
            )
        )
        viewModelScope.launch {
            // Loading replaces Success, so from here the entered number lives only in the request.
            mutableState.value = Loading
            try {
                // The change is tracked before the call, and the connection only after addSim
                // returns without throwing.
                analytics.trackFixOfferAddSimChange(msisdn.value, pageName, "add_sim")
                addSimRepository.addSim(request)
                val event = FmcAddTvOfferEvent(
                    type = SheetMessageType.PRICE_PLAN_SUCCESS_UPDATE,
                    title = resourceProvider.translate("fmc_constructor_success_change"),
                    description = resourceProvider.translate("fmc_constructor_waiting_change"),
                    buttonTitle = resourceProvider.translate("to_main").uppercase()
                )
                // On success the screen moves to the price-updated event, whose button title is
                // upper-cased.
                mutableState.value = PriceUpdatedState(event)
                analytics.trackFixOfferAddSimConnected(msisdn.value, pageName, "add_sim")
            } catch (error: IOException) {
                showLoadingError()
            }
        }
    }

    override fun onFurtherButtonClick() {
        // Same Success precondition as confirming; the number comes from the state, as written by
        // onAddNewMsisdn.
        val value = (state as Success).item.msisdn.value

        // Only a complete 10-digit number is sent for checking.
        if (value.length != 10 || value.isEmpty()) {
            // An incomplete number is marked as failed and no request is made.
            updateSuccessState {
                // For example "70123" has length 5, so it gets a failed verification with an empty
                // reason and no check is made.
                copy(item = item.copy(msisdn = item.msisdn.copy(verification = Verification.Failed.Reason(""))))
            }
            return
        }

        viewModelScope.launch {
            // The busy flag is raised only while Success; the error path replaces the whole state,
            // which drops the flag with it.
            updateSuccessState { copy(isLoading = true) }
            val result = checkCtnRepository.checkCtnStatus(listOf(value))

            when (result) {
                is FmcConstructorCheckCtnUseCase.Result.Success -> {
                    // Only the first status entry is read, even when the list holds more.
                    val first = result.status.firstOrNull()

                    // A passed check opens the sheet; an empty status list or any message other
                    // than "OK" marks the number failed, with that message as the reason, or an
                    // empty reason when the list is empty.
                    if (first != null && first.message == "OK") {
                        analytics.trackEvent(
                            "fix_offer_check_ctn_success",
                            mapOf(
                                "msisdn" to first.ctn,
                                "account" to analytics.account,
                                "page" to pageName
                            )
                        )
                        // Opening the sheet leads on to confirm or dismiss; isLoading is cleared
                        // in the same copy.
                        updateSuccessState { copy(onSheetOpen = true, isLoading = false) }
                    } else {
                        updateSuccessState {
                            copy(
                                isLoading = false,
                                item = item.copy(
                                    msisdn = item.msisdn.copy(verification = Verification.Failed.Reason(first?.message.orEmpty()))
                                )
                            )
                        }
                    }
                }
                is FmcConstructorCheckCtnUseCase.Result.Error -> showLoadingError()
            }
        }
    }

    override fun onBottomSheetDismissButtonClick() {
        // Only closes the sheet; the item and its verification stay as they are.
        updateSuccessState { copy(onSheetOpen = false) }
    }

    /**
     * Called for each edit of the number field; while the state is not Success the edit is
     * dropped.
     */
    override fun onAddNewMsisdn(msisdn: String) {
        updateSuccessState {
            // Editing the number closes the sheet and resets its verification. The soc is
            // kept, and all other fields are carried over unchanged.
            val state = Success(
                bottomSheet = bottomSheet,
                onSheetOpen = false,
                textFieldLabel = textFieldLabel,
                isLoading = isLoading,
                nextButtonTitle = nextButtonTitle,
                item = item.copy(
                    msisdn = Msisdn(
                        value = msisdn,
                        soc = item.msisdn.soc,
                        verification = Verification.Undefined,
                    ),
                ),
            )
            state
        }
    }

    /**
     * Maps a successful detail result to the first Success state: sheet closed, not busy, item
     * taken from the result's status, and four translated texts passed to BottomSheetState in its
     * declared parameter order.
     */
    private fun SolsaRixDetailUseCase.SolsaRixDetailResult.Success.buildState() = Success(
        bottomSheet = BottomSheetState(
            resourceProvider.translate("fmc_constructor_activate_price_plan"),
            resourceProvider.translate("fmc_constructor_activate_price_plan_description"),
            resourceProvider.translate("yes"),
            resourceProvider.translate("no"),
        ),
        onSheetOpen = false,
        isLoading = false,
        item = status,
        textFieldLabel = resourceProvider.translate("fmc_constructor_msisdn_title"),
        nextButtonTitle = resourceProvider.translate("connect"),
    )

    /**
     * Shared by failed loading, a failed add-SIM call and a failed number check; each replaces the
     * whole state and reports an open error, even when the screen was already open.
     */
    private fun showLoadingError() {
        mutableState.value = GeneralErrorState(
            FmcAddTvOfferEvent(
                type = SheetMessageType.UNDEFINED,
                title = resourceProvider.translate("fmc_constructor_loading_error_title"),
                description = resourceProvider.translate("fmc_constructor_loading_error_subtitle"),
                buttonTitle = resourceProvider.translate("fmc_constructor_loading_error_button_title")
            )
        )
        analytics.trackFixOfferOpenError(pageName, "add_sim")
    }

    /**
     * Private to this class, so loading and submitting parse the offer id with the same fallback.
     */
    companion object {

        // Falls back to -1 when the offer has no numeric id.
        private fun SolsaRix.parseOfferId(): Int = when (this) {
            is SolsaRix.OfferV1 -> campaignId?.toIntOrNull()
            is SolsaRix.OfferV2 -> campaignId?.toIntOrNull()
        } ?: -1
    }
}
