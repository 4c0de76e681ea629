/*
 * Keeps the dashboard's screen state in one state flow and sends one-off swipe events through a
 * shared flow. onStart picks the dashboard type from stored preferences and, except for fixed
 * internet, starts loading the WeldeTec accounts. onRefresh reloads them with the refresh flag
 * set. A horizontal swipe emits the target type and sub-account before it switches the type. Every
 * change goes through update on the single state flow, so checks such as isRefreshing and the kept
 * accounts read the latest copy.
 */
package my.beeline.hub.ui.dashboard

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tariff.AccessType
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.domain.weldetec.GetWeldeTecAccountsUseCase
import my.beeline.hub.domain.weldetec.WeldeTecAccount
import my.beeline.hub.domain.weldetec.WeldeTecPassword
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardType

class DashboardViewModel(
    private val getWeldeTecAccountsUseCase: GetWeldeTecAccountsUseCase,
    private val preferences: Preferences,
    private val combinedDashboardAnalytics: CombinedDashboardAnalytics
) : InstanceKeeperViewModel() {

    var isFirstStart = true

    /**
     * Starts with the stored phone number as the shown number, which onStart then replaces with
     * the sub-account or clears for fixed internet.
     */
    private val _state = MutableStateFlow(
        DashboardComponent.State(
            userPhone = preferences.phoneNumber
        )
    )
    val state: StateFlow<DashboardComponent.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit waits
     * for the current collectors.
     */
    private val mutableActionEvents = MutableSharedFlow<DashboardEvent>()
    val actionEvents: SharedFlow<DashboardEvent>
        get() = mutableActionEvents.asSharedFlow()

    fun onStart() {
        // Fixed-internet users get the fixed internet dashboard with no phone shown, and the
        // method returns before the account load, so no loading flag is set for them.
        if (preferences.isFttb) {
            _state.update {
                it.copy(
                    userPhone = null,
                    type = DashboardType.FIXED_INTERNET,
                )
            }
            return
        }

        // In the agnostic view the header shows the agnostic dashboard.
        if (preferences.viewType == AccessType.AGNOSTIC) {
            _state.update {
                it.copy(
                    userPhone = preferences.subAccount,
                    isAgnostic = true,
                    type = DashboardType.AGNOSTIC,
                )
            }
        } else {
            _state.update {
                it.copy(
                    userPhone = preferences.subAccount,
                    type = DashboardType.MOBILE,
                )
            }
        }

        // Runs for both the mobile and the agnostic view; the launched job isn't awaited, so
        // onStart returns before the accounts arrive.
        loadWeldeTecAccounts()
    }

    /**
     * The load clears loading and refreshing whether or not it succeeds, and a failure leaves
     * the fixed internet accounts as they were.
     */
    private fun loadWeldeTecAccounts(): Job = viewModelScope.launch {
        // A pull-to-refresh already shows its own indicator
        if (!state.value.isRefreshing) {
            updateStateToLoading()
        }

        // Queries with the stored phone number, not the sub-account shown in the header.
        val result = getWeldeTecAccountsUseCase.execute(preferences.phoneNumber)

        _state.update {
            it.copy(
                isLoading = false,
                isRefreshing = false,
                accounts = (result as? GetWeldeTecAccountsUseCase.Result.Success)?.accounts ?: it.accounts,
            )
        }
    }

    /**
     * Also clears isRefreshing, though its one caller runs it only when isRefreshing is already
     * false.
     */
    private fun updateStateToLoading() {
        _state.update {
            it.copy(
                isLoading = true,
                isRefreshing = false,
            )
        }
    }

    /**
     * Shows loading at once, but switches the type only after the swipe event has been emitted.
     */
    fun onHorizontalSwipe(targetType: DashboardType) {
        _state.update {
            it.copy(
                isLoading = true,
                isRefreshing = false,
            )
        }

        viewModelScope.launch {
            // A swipe to MOBILE sends the stored phone number; any other target sends the WeldeTec
            // account from the current state, or an empty string when there is none, and records
            // the swipe in analytics.
            val subAccount = if (targetType == DashboardType.MOBILE) {
                preferences.phoneNumber
            } else {
                val weldeTecAccount = state.value.getWeldeTecAccount().orEmpty()
                combinedDashboardAnalytics.onSwipeToWeldeTecDashboard()
                weldeTecAccount
            }

            mutableActionEvents.emit(Event.OnHorizontalSwipe(targetType, subAccount))

            _state.update {
                it.copy(
                    isLoading = false,
                    type = targetType,
                )
            }
        }
    }

    fun onRefresh() {
        // Fixed-internet users can't refresh, and the call leaves the state untouched.
        if (preferences.isFttb) return

        viewModelScope.launch {
            // Setting isRefreshing first makes loadWeldeTecAccounts skip its own loading state, so
            // only the refresh indicator shows.
            _state.update {
                it.copy(
                    isRefreshing = true,
                )
            }
            loadWeldeTecAccounts()
        }
    }

    fun updatePage(page: Int) {
        // Stores the page as previousPage without checking its range.
        _state.update { it.copy(previousPage = page) }
    }

    fun updateAccountsState(accountsState: WeldeTecAccountsState) {
        _state.update { state ->
            state.copy(accounts = accountsState.items.map { WeldeTecAccount(it.account, it.address, WeldeTecPassword()) })
        }
    }

    /**
     * Swipe events reach collectors of actionEvents as DashboardEvent values.
     */
    interface Event : DashboardEvent {
        data class OnHorizontalSwipe(
            val targetType: DashboardType,
            val subAccount: String
        ) : Event
    }
}
