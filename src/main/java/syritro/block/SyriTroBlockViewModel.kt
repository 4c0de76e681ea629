/*
 * Holds the block screen's state in one flow: on creation it resolves the account and turns the
 * loaded block event into a blocked state, then user actions unblock the account or open a balance
 * top-up, with analytics sent alongside. fillAmount is set only for a balance block, so the top-up
 * action does nothing until that load completes.
 */
package syritro.block

import my.beeline.android.syritro.features.block.model.SyriTroBlockType as AccountEvent
import app.analytics8.Event
import androidx.lifecycle.viewModelScope
import blockstate.BlockState
import blockstate.SyriTroBlockUiState
import domain.PreferencesHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import app.screens3.ScreenNavigator
import kotlin.math.abs

internal class SyriTroBlockViewModel(
    preferences: Preferences,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val repository: PreferencesHelper,
    private val eventTracker: ScreenNavigator,
    private val navigator: Router
) : BaseViewModel(), BlockScreenActions {

    private val mutableState = MutableStateFlow(SyriTroBlockUiState())
    val state = mutableState.asStateFlow()

    init {
        // Falls back to the sub-account when no dashboard account is set.
        val account = weldeTecPreferences.weldeTecAccountForUnitedDashboard.let {
            // A blank value such as "  " also counts as unset, so the sub-account is used.
            it.takeIf { it.isNotBlank() } ?: preferences.subAccount
        }
        // Written before the load starts, so the blocked states built below read this account.
        mutableState.update { it.copy(account = account) }

        viewModelScope.launch {
            mutableState.update { it.copy(screenState = BlockState.Loading) }
            when (val event = repository.dataSource.fetchAccountEvent()) {
                is AccountEvent.Voluntary -> mutableState.update { it.copy(screenState = BlockState.Blocked(AccountEvent.Voluntary(it.account))) }
                is AccountEvent.Balance -> mutableState.update {
                    // The balance amount is kept twice: inside the block type for display and as
                    // fillAmount for the top-up action.
                    it.copy(screenState = BlockState.Blocked(AccountEvent.Balance(event.amount, it.account)), fillAmount = event.amount)
                }
            }
        }
    }

    override fun onRetry() = navigator.retry()

    override fun onLearnMore() {
        eventTracker.track(Event("FIX_DIAGNOSTICS_UNBLOCK", mapOf(mutableState.value.account to null)))
        viewModelScope.launch {
            mutableState.update { it.copy(screenState = BlockState.Loading) }
            try {
                // True moves to Unblocked and sends a second event, false returns to a voluntary
                // block, and a thrown exception shows the error state.
                if (repository.dataSource.unblock(mutableState.value.account)) {
                    mutableState.update { it.copy(screenState = BlockState.Unblocked(AccountEvent.Voluntary(null))) }
                    eventTracker.track(Event("FIX_DIAGNOSTICS_UNBLOCKED", mapOf(mutableState.value.account to null)))
                } else {
                    mutableState.update { it.copy(screenState = BlockState.Blocked(AccountEvent.Voluntary(null))) }
                }
            } catch (exception: Exception) {
                mutableState.update { it.copy(screenState = BlockState.Error) }
            }
        }
    }

    override fun onTroubleshoot() {
        // With no balance block loaded, fillAmount is null and only the event below is sent; a
        // fillAmount of -150 yields a top-up amount of 150.
        mutableState.value.fillAmount?.let {
            mutableState.update { state ->
                state.copy(screenState = BlockState.FillBalance(state.account, amount = abs(it)))
            }
        }

        eventTracker.track(Event("FIX_DIAGNOSTICS_PAY", mapOf(mutableState.value.account to null)))
    }
}
