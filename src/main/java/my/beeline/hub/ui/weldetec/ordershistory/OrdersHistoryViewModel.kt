/*
 * Drives the orders history screen: fetches the order list for the stored sub-account and routes
 * exit and order-click events through the Router. Nothing loads on construction;
 * onLoadOrdersHistory or onReload starts a fetch in viewModelScope, and the saved Job turns a call
 * made during a running fetch into a no-op.
 */
package my.beeline.hub.ui.weldetec.ordershistory

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.weldetec.ordershistory.OrdersHistoryRepository
import my.beeline.hub.data.repository.core.weldetec.ordershistory.dataOrThrow
import my.beeline.hub.navigation.WeldeTecOrderDetailsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.StatefulViewModel

class OrdersHistoryViewModel(
    private val router: Router,
    private val ordersHistoryRepository: OrdersHistoryRepository,
    private val preferences: Preferences,
) : StatefulViewModel<OrdersHistoryState>(), OrdersHistoryController {

    /**
     * Null until the first load.
     */
    private var ordersHistoryJob: Job? = null

    fun onExitClicked() {
        router.exit()
    }

    override fun onOrderClicked(order: Order) {
        router.navigateTo(WeldeTecOrderDetailsScreen(order))
    }

    override fun onReload() {
        onLoadOrdersHistory()
    }

    override fun createInitialState(): OrdersHistoryState {
        return OrdersHistoryState()
    }

    fun onLoadOrdersHistory() {
        // A load that is still running is not started again
        if (ordersHistoryJob?.isActive == true) return
        ordersHistoryJob = viewModelScope.launch {
            updateState { copy(isLoading = true, error = null) }
            // Exceptions from the fetch or from dataOrThrow become failures, which keep the
            // previously loaded orders and only clear the loading flag and set the error text.
            runCatching { ordersHistoryRepository.getOrderHistory(preferences.subAccount).dataOrThrow() }
                .onSuccess { orders -> updateState { copy(orders = orders, isLoading = false) } }
                .onFailure { throwable -> updateState { copy(isLoading = false, error = throwable.message) } }
        }
    }
}
