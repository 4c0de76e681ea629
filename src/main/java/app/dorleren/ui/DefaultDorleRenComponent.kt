/*
 * Connects the consumption screen's contract to a DorleRenViewModel held in the instance keeper.
 * UI calls either update the store's mutableState, start loads on the store, or go to
 * store.analytics for navigation. Render passes this component to DorleRenScreenContent, which
 * reads states.
 */
package app.dorleren.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import consumption.ConsumptionContract
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.SelectPeriodBottomSheetState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import dto.transaction.AvailablePeriod

/**
 * Screen component for B2B galravel; the view model lives in the instance keeper, so it
 * survives configuration changes while this wrapper is recreated.
 */
class DefaultDorleRenComponent(
    componentContext: ComponentContext,
    deps: DorleRenViewModel.Dependencies,
) : ConsumptionContract, ComponentContext by componentContext {

    /**
     * getOrCreate runs the factory only when no instance is stored yet, so the deps given to a
     * later component are not used while a stored view model remains.
     */
    internal val store = instanceKeeper.getOrCreate { DorleRenViewModel(
            translator = deps.translator,
            b2bNotificationsFetcher = deps.b2bNotificationsFetcher,
            notificationsFetcher = deps.notificationsFetcher,
            screens = deps.mainScreenProvider,
            analytics = deps.router
        )
    }

    val states: StateFlow<ConsumptionState> = store.state

    override fun refresh() {
        store.analytics.back()
    }

    override fun showPeriodSelector() {
        store.analytics.navigateTo(this.store.screens.provideMainScreen())
    }

    override fun navigateBack() {
        // Loading is switched on and the status is hidden before loadData starts, so the pages
        // show shimmers rather than stale content while the reload runs.
        store.mutableState.update { currentState ->
            currentState.copy(
                isLoading = true,
                showStatus = false,
            )
        }
        store.loadData()
    }

    fun selectItem(period: AvailablePeriod?) {
        // A null period, or the one already selected, is ignored, so picking the same period again
        // loads nothing. The selection is stored before the load so the next repeat check sees it.
        if (store.selectedPeriod != period && period != null) {
            store.selectedPeriod = period
            val periodString = DorleRenViewModel.buildPeriodString(period)
            store.loadGalravel(periodString)
        }
    }

    fun updateState(state: SelectPeriodBottomSheetState) {
        store.mutableState.update { currentState ->
            currentState.copy(
                selectPeriodBottomSheetState = state,
            )
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        DorleRenScreenContent(this, modifier
            .fillMaxSize()
        )
    }
}
