/*
 * Drives a TV offer details screen by loading the offer for an account and campaign, turning the
 * result into Loading, Success or Error state, and sending a connect request once the user
 * confirms. The UI calls into it through TelbeRaDetailsListener. Sheet open and close callbacks
 * only change the Success state, through updateSuccessState. The connect confirmation needs a
 * prior successful load, because it reads the loaded item from the Success state. Error screens,
 * instruction clicks and connect attempts each report an analytics event tagged "add_tvod".
 */
package my.beeline.hub.ui.weldetec.telbera

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.SolsaRixAddSimAnalytics
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.data.models.weldetec.offer.Tv
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.domain.ConnectTelbeRaUseCase
import my.beeline.hub.domain.GetTelbeRaDetailsUseCase
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.FixDiagnosticScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.StatefulViewModel
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.weldetec.solsarix.BottomSheet

class TelbeRaDetailsViewModel(
    args: TelbeRaDetailsFragment.Args,
    private val getTelbeRaDetailsUseCase: GetTelbeRaDetailsUseCase,
    private val connectTelbeRaUseCase: ConnectTelbeRaUseCase,
    private val localizationManager: LocalizationManager,
    internal val accountHolder: AccountHolder,
    internal val router: Router,
    internal val weldeTecPreferences: WeldeTecPreferences,
    private val solsaRixAddSimAnalytics: SolsaRixAddSimAnalytics,
) : StatefulViewModel<TelbeRaDetailsState>(), TelbeRaDetailsListener {

    /**
     * Tracks the load started by onLoadTelbeRaDetails so repeated calls don't start a second load
     * while one is running; onReload does not use it.
     */
    private var loadJob: Job? = null

    private val solsaRix: SolsaRix = args.solsaRix

    private val navigatedFrom: String = args.navigatedFrom

    // The united dashboard's fixed internet account, falling back to the current account when unset.
    private val account: String by lazy {
        val weldeTecAccountForUnitedDashboard =
            weldeTecPreferences.weldeTecAccountForUnitedDashboard
        if (weldeTecAccountForUnitedDashboard.length == 0) accountHolder.account
        else weldeTecAccountForUnitedDashboard
    }

    /**
     * Texts for the connect confirmation sheet, passed by position: title, description, then the
     * yes and no labels.
     */
    private fun bottomSheet(): BottomSheet = BottomSheet(
        localizationManager.getString("fmc_constructor_activate_price_plan"),
        localizationManager.getString("fmc_constructor_activate_price_plan_description"),
        localizationManager.getString("yes"),
        localizationManager.getString("no"),
    )

    /**
     * Builds the "how it works" sheet with four steps numbered 1 to 4 in display order.
     */
    private fun instructionBottomSheet(): InstructionBottomSheet = InstructionBottomSheet(
        localizationManager.getString("fmc.addtvod.detail.subscription.detail.howitworks"),
        localizationManager.getString("close"),
        listOf(
            TelbeRaInstruction(
                1,
                localizationManager.getString("fmc.addtvod.detail.subscription.detail.addfilmssubscriptoins")
            ),
            TelbeRaInstruction(
                2,
                localizationManager.getString("fmc.addtvod.detail.subscription.detail.autorizeapp")
            ),
            TelbeRaInstruction(
                3,
                localizationManager.getString("fmc.addtvod.detail.subscription.detail.menuchapter")
            ),
            TelbeRaInstruction(
                4,
                localizationManager.getString("fmc.addtvod.detail.subscription.detail.makeyourselfcomfortable")
            ),
        )
    )

    /**
     * Maps HTTP 422 from the details load to a non-retryable error whose only button is "close".
     */
    private fun loginSuspend() {
        updateState {
            TelbeRaDetailsState.Error(
                title = localizationManager.getString("fmc_login_suspend_title"),
                description = localizationManager.getString("fmc_login_suspend_description"),
                refreshButtonTitle = localizationManager.getString("close"),
            )
        }
        solsaRixAddSimAnalytics.addSimOpenError(navigatedFrom, "add_tvod")
    }

    /**
     * Maps 409 from the details load to the already-ordered error, again with a "close" button
     * only.
     */
    private fun orderAlready() {
        updateState {
            TelbeRaDetailsState.Error(
                title = localizationManager.getString("fmc_order_already_title"),
                description = localizationManager.getString("fmc_order_already_description"),
                refreshButtonTitle = localizationManager.getString("close"),
            )
        }
        solsaRixAddSimAnalytics.addSimOpenError(navigatedFrom, "add_tvod")
    }

    /**
     * Final state after a successful connect; the caller logs the connect analytics before calling
     * this.
     */
    private fun pricePlanSuccessUpdate() {
        updateState {
            TelbeRaDetailsState.ConnectSuccess(
                title = localizationManager.getString("fmc_constructor_activate_success_title"),
                description = localizationManager.getString("fmc_constructor_activate_success_description"),
                buttonTitle = localizationManager.getString("close"),
            )
        }
    }

    /**
     * Generic error for any other failure; unlike the other errors, its button label is "refresh",
     * which pairs with onReload.
     */
    private fun undefinedError() {
        updateState {
            TelbeRaDetailsState.Error(
                title = localizationManager.getString("error_title"),
                description = localizationManager.getString("error_description"),
                refreshButtonTitle = localizationManager.getString("refresh"),
            )
        }
        solsaRixAddSimAnalytics.addSimOpenError(navigatedFrom, "add_tvod")
    }

    /**
     * Applies the block only when the current state is Success; in Loading or Error the state is
     * left as it is, so sheet toggles arriving then are ignored.
     */
    private fun updateSuccessState(
        block: TelbeRaDetailsState.Success.() -> TelbeRaDetailsState.Success
    ) {
        updateState {
            if (this is TelbeRaDetailsState.Success) block() else this
        }
    }

    private suspend fun loadDetails() {
        // Loading is shown first so a reload from an error screen replaces that screen straight
        // away.
        updateState { TelbeRaDetailsState.Loading }
        // A missing or non-numeric campaignId is sent as -1, e.g. "42" gives 42 while "abc" or
        // null give -1.
        when (val result = getTelbeRaDetailsUseCase.execute(account, solsaRix.campaignId?.toIntOrNull() ?: -1)) {
            is GetTelbeRaDetailsUseCase.Result.Success -> updateState {
                TelbeRaDetailsState.Success(
                    item = result.addTvOfferDetailsItem,
                    bottomSheet = bottomSheet(),
                    instructionBottomSheet = instructionBottomSheet(),
                    nextButtonTitle = localizationManager.getString("connect"),
                )
            }
            is GetTelbeRaDetailsUseCase.Result.Error -> when (result.errorCode) {
                422 -> loginSuspend()
                409 -> orderAlready()
                else -> undefinedError()
            }
        }
    }

    override fun goToDiagnostic() {
        router.navigateTo(FixDiagnosticScreen())
    }

    override fun goToMain() {
        router.navigateTo(DashboardScreen())
    }

    override fun onConnectBottomSheetConfirmButtonClick() {
        solsaRixAddSimAnalytics.addSimChange(page = navigatedFrom, offerType = "add_tvod")
        // Only valid while the state is Success, since the cast needs the loaded item to get the
        // connect timestamp.
        val dateTimeStringForSuz = (state as TelbeRaDetailsState.Success).item.dateTimeStringForSuz
        val offerCode = solsaRix.offerCode
        // One request holds the account, the campaign id (an empty string when it is null) and a
        // single Tv entry built from the loaded timestamp and the offer code.
        val request = TelbeRaConnectRequest(
            account,
            solsaRix.campaignId.orEmpty(),
            listOf(Tv(dateTimeStringForSuz, offerCode))
        )
        // Loading replaces the Success state during the call; a result that is neither Success nor
        // Error leaves the screen at Loading.
        viewModelScope.launch {
            updateState { TelbeRaDetailsState.Loading }
            when (connectTelbeRaUseCase.execute(request)) {
                is ConnectTelbeRaUseCase.Result.Success -> {
                    solsaRixAddSimAnalytics.addSimConnect(page = navigatedFrom, offerType = "add_tvod")
                    pricePlanSuccessUpdate()
                }
                is ConnectTelbeRaUseCase.Result.Error -> undefinedError()
                else -> Unit
            }
        }
    }

    override fun onConnectBottomSheetDismissButtonClick() {
        updateSuccessState { copy(onConnectSheetOpen = false) }
    }

    override fun onFurtherButtonClick() {
        // Opening the connect sheet also clears the error-sheet flag, so the two sheets are not
        // shown together.
        updateSuccessState { copy(onConnectSheetOpen = true, onErrorSheetOpen = false) }
    }

    override fun onInstructionBottomSheetDismissButtonClick() {
        updateSuccessState { copy(onInstructionSheetOpen = false) }
    }

    override fun onInstructionClick() {
        updateSuccessState { copy(onInstructionSheetOpen = true) }
        solsaRixAddSimAnalytics.addTvodInstructionClick(navigatedFrom, "add_tvod")
    }

    fun onLoadTelbeRaDetails() {
        // Returns early while a load is active, so repeated calls don't stack loads.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch { loadDetails() }
    }

    override fun onReload() {
        // Launches a fresh load without checking or storing loadJob.
        viewModelScope.launch { loadDetails() }
    }

    /**
     * The screen starts in Loading until onLoadTelbeRaDetails runs.
     */
    override fun createInitialState(): TelbeRaDetailsState = TelbeRaDetailsState.Loading
}
