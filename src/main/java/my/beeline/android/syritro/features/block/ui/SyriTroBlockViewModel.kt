/*
 * Holds the state of a blocked-account screen in one StateFlow and changes it in response to
 * screen actions. On creation it picks the account and loads the block type through the use case,
 * showing Loading and then Blocked. fillBalance moves to a payment screen using the amount kept
 * from a balance block, and onFillBalanceStarted loads the block type again. unblock sends the
 * account to the use case and ends in Unblocked, Blocked or Error, with analytics events reported
 * along the way.
 */
package my.beeline.android.syritro.features.block.ui

import androidx.lifecycle.viewModelScope
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.android.syritro.features.block.domain.SyriTroBlockUseCase
import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import my.beeline.android.syritro.features.block.ui.model.SyriTroBlockScreenState
import my.beeline.android.syritro.features.block.ui.model.SyriTroBlockUIState
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel

class SyriTroBlockViewModel(
    preferences: Preferences,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val syriTroBlockUseCase: SyriTroBlockUseCase,
    private val analytics: AnalyticsReporter
) : BaseViewModel() {

    /**
     * Single mutable state; every method changes it through update, and uiState exposes it
     * read-only to the screen.
     */
    private val mutableUiState = MutableStateFlow(SyriTroBlockUIState())

    val uiState: StateFlow<SyriTroBlockUIState> = mutableUiState.asStateFlow()

    init {
        // Falls back to the sub-account when no fixed internet account is stored
        mutableUiState.update {
            it.copy(
                account = weldeTecPreferences.weldeTecAccountForUnitedDashboard.let { account ->
                    if (account.isBlank()) preferences.subAccount else account
                }
            )
        }
        // Runs after the account update above, so the account is already in the state when the
        // block type is built.
        viewModelScope.launch {
            uiState.fillBalanceFlow(this)
        }
    }

    /**
     * Loads the block type of the account in this state; a balance block also keeps its amount in
     * fillAmount, which fillBalance opens the payment with. Runs in the caller's scope.
     */
    private suspend fun StateFlow<SyriTroBlockUIState>.fillBalanceFlow(scope: CoroutineScope) {
        // Loading stays until the use case returns a type.
        mutableUiState.update { it.copy(screenState = SyriTroBlockScreenState.Loading) }
        when (val type = syriTroBlockUseCase.getSyriTroBlockType()) {
            is SyriTroBlockType.Balance -> mutableUiState.update {
                // value is the receiver StateFlow's current state, so the loaded type is given the
                // account resolved in init.
                it.copy(
                    screenState = SyriTroBlockScreenState.Blocked(type.copy(account = value.account)),
                    fillAmount = type.amount
                )
            }
            is SyriTroBlockType.Voluntary -> mutableUiState.update {
                it.copy(screenState = SyriTroBlockScreenState.Blocked(type.copy(account = value.account)))
            }
        }
    }

    fun fillBalance() {
        // Acts only when a Balance block stored fillAmount; for a Voluntary block the screen stays
        // as it is, but the event below is still reported.
        mutableUiState.value.fillAmount?.let {
            // absoluteValue makes the payment amount positive, e.g. a stored -1500 opens the
            // payment with 1500.
            mutableUiState.update { state ->
                state.copy(
                    screenState = SyriTroBlockScreenState.FillBalance(
                        mutableUiState.value.account,
                        it.absoluteValue
                    )
                )
            }
        }
        analytics.reportEvent(
            Event(
                "FIX_DIAGNOSTICS_PAY",
                mapOf(mutableUiState.value.account to null)
            )
        )
    }

    /**
     * Reloads the block type, and with it fillAmount, once payment has been started.
     */
    fun onFillBalanceStarted() {
        viewModelScope.launch {
            uiState.fillBalanceFlow(this)
        }
    }

    fun unblock() {
        // Reported before the request, so it is sent whether or not unblocking succeeds.
        analytics.reportEvent(
            Event(
                "FIX_DIAGNOSTICS_UNBLOCK",
                mapOf(mutableUiState.value.account to null)
            )
        )

        viewModelScope.launch {
            mutableUiState.update { it.copy(screenState = SyriTroBlockScreenState.Loading) }
            try {
                val result = syriTroBlockUseCase.unblock(mutableUiState.value.account)
                // True shows Unblocked and false returns to Blocked; both use a new Voluntary type
                // rather than the loaded one, so a Balance type and its account are not kept.
                if (result) {
                    mutableUiState.update {
                        it.copy(
                            screenState = SyriTroBlockScreenState.Unblocked(
                                SyriTroBlockType.Voluntary()
                            )
                        )
                    }
                    analytics.reportEvent(
                        Event(
                            "FIX_DIAGNOSTICS_UNBLOCKED",
                            mapOf(mutableUiState.value.account to null)
                        )
                    )
                } else {
                    mutableUiState.update {
                        it.copy(
                            screenState = SyriTroBlockScreenState.Blocked(
                                SyriTroBlockType.Voluntary()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the use case shows Error, and the unblocked event is not
                // reported.
                mutableUiState.update { it.copy(screenState = SyriTroBlockScreenState.Error) }
            }
        }
    }
}
