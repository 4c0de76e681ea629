/*
 * Loads the order list through the orders use case as soon as the view model is created, maps each
 * order into the shared UI model, and publishes Loading, Content or Error through a state flow.
 * Each list load and each opening of details also reports an analytics event whose bundle is keyed
 * by the subaccount from preferences.
 */
package my.beeline.android.syritro.features.orders.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.android.syritro.features.orders.domain.SyriTroOrdersUseCase
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrdersUIState
import my.beeline.android.syritro.utils.isGeneralProblemTkd
import my.beeline.android.syritro.utils.isVisitRequired
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel

internal class SyriTroOrdersViewModel(
    private val preferences: Preferences,
    private val ordersUseCase: SyriTroOrdersUseCase,
    private val analytics: AnalyticsReporter
) : BaseViewModel() {
    private val mutableUiState =
        MutableStateFlow<SyriTroOrdersUIState>(SyriTroOrdersUIState.Loading)
    val uiState: StateFlow<SyriTroOrdersUIState> = mutableUiState.asStateFlow()

    /**
     * Construction starts the first load, so the screen gets Loading and then the list without
     * calling loadOrders itself. Later calls reload from scratch.
     */
    init {
        loadOrders()
    }

    fun loadOrders() {
        mutableUiState.value = SyriTroOrdersUIState.Loading
        viewModelScope.launch {
            try {
                val orders = ordersUseCase.getOrders()
                // Content holds one UI model per order, in the order the use case returned them.
                // An empty list gives Content with no items, not Error.
                mutableUiState.value = SyriTroOrdersUIState.Content(
                    orders.map { order ->
                        SyriTroOrderUIModel(
                            order.idNumber,
                            order.caseType,
                            order.createdDate,
                            order.condition,
                            orderType = order.type,
                            caseType3 = order.caseType3,
                            topicId = order.topicId?.toString()
                        )
                    }
                )
            } catch (e: Exception) {
                // localizedMessage may be null, so the error state can carry no text.
                mutableUiState.value = SyriTroOrdersUIState.Error(e.localizedMessage)
            }
        }
        // This runs right after the coroutine is launched, not after it completes. The list event
        // is therefore sent on every call, whether loading later succeeds or fails.
        analytics.reportEvent(
            Event(
                eventName = "FIX_DIAGNOSTICS_ORDER_LIST",
                bundle = bundleOf(preferences.subAccount to null)
            )
        )
    }

    fun reportOpenDetails(order: SyriTroOrderUIModel) {
        analytics.reportEvent(
            Event(
                eventName = when {
                    // The general-problem check comes first, so a topicId that matches both
                    // helpers reports the GP event. A topicId that matches neither falls to the
                    // case-details event.
                    isGeneralProblemTkd(order.topicId) -> "FIX_DIAGNOSTICS_GP_TKD"
                    isVisitRequired(order.topicId) -> "FIX_DIAGNOSTICS_ORDER_DETAILS_VISIT"
                    else -> "FIX_DIAGNOSTICS_CASE_DETAILS"
                },
                bundle = bundleOf(preferences.subAccount to null)
            )
        )
    }
}
