/*
 * Loads the order list as soon as the view model is created and again on each loadOrders call,
 * exposing Loading, Content or Error through a read-only flow, and logs an order-list event on
 * each call.
 */
package syritro.orders.ui

import androidx.lifecycle.viewModelScope
import app.analytics8.Event
import my.beeline.hub.data.preferences.Preferences
import app.syritro.FixHubOrderRecordModel
import app.syritro.order.OrderListState
import app.syritro.order.OrderUIModel
import my.beeline.hub.ui.common.base.BaseViewModel
import app.screens3.ScreenNavigator
import repositories.BalanceRepository2
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow

class OrdersViewModel(
    val preferences: Preferences,
    private val repository: BalanceRepository2,
    internal val eventTracker: ScreenNavigator
) : BaseViewModel() {

    /**
     * This flow is private, so only this class changes the list state.
     */
    private val state = MutableStateFlow<OrderListState>(OrderListState.Loading)

    val stateFlow = state.asStateFlow()

    init {
        loadOrders()
    }

    fun loadOrders() {
        state.update { OrderListState.Loading }
        viewModelScope.launch {
            try {
                repository.api
                    .getOrders()
                    .also { records -> state.update { records.content() } }
            } catch (e: Exception) {
                state.update { OrderListState.Error(e.localizedMessage) }
            }
        }
        // This runs right after launch, not after the fetch, so the event is logged on every call
        // whether the request succeeds or fails; the sub-account is the map key, with a null
        // value.
        eventTracker.logEvent(
            Event(
                "FIX_DIAGNOSTICS_ORDER_LIST", mapOf(preferences.subAccount to null)
            )
        )
    }

    /**
     * Renames record fields for the UI, for example condition becomes status and type becomes
     * recordType; topicId is turned into a string or stays null.
     */
    private fun List<FixHubOrderRecordModel>.content() = OrderListState.Content(
        orders = map {
            OrderUIModel(
                id = it.idNumber,
                type = it.caseType,
                dateTime = it.createdDate,
                status = it.condition,
                topicId = it.topicId?.toString(),
                caseType3 = it.caseType3,
                recordType = it.type,
            )
        }
    )

}
