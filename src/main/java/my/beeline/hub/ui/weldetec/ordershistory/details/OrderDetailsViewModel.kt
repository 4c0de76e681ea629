/*
 * Loads the details of a single order for the stored sub-account, using the order's type and id,
 * and exposes them as OrderDetailsState. The first load starts from init, so creating the view
 * model triggers a fetch. onReload repeats it, and a call made while a fetch is active is ignored
 * through the stored Job.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.weldetec.ordershistory.OrdersHistoryRepository
import my.beeline.hub.data.repository.core.weldetec.ordershistory.dataOrThrow
import my.beeline.hub.ui.common.base.StatefulViewModel
import my.beeline.hub.ui.weldetec.ordershistory.Order

class OrderDetailsViewModel(
    private val ordersHistoryRepository: OrdersHistoryRepository,
    private val preferences: Preferences,
    private val order: Order,
) : StatefulViewModel<OrderDetailsState>(), OrderDetailsListener {

    private var orderDetailsJob: Job? = null

    init {
        loadOrderDetails()
    }

    override fun onReload() {
        loadOrderDetails()
    }

    override fun createInitialState() = OrderDetailsState(order = order)

    fun loadOrderDetails() {
        // A load that is still running is not started again
        if (orderDetailsJob?.isActive == true) return
        orderDetailsJob = viewModelScope.launch {
            updateState { copy(isLoading = true, error = null) }
            // Failures keep any earlier details and record the exception message as the error.
            runCatching { ordersHistoryRepository.getOrderDetails(preferences.subAccount, order.type, order.orderId).dataOrThrow() }
                .onSuccess { details -> updateState { copy(orderDetails = details, isLoading = false) } }
                .onFailure { throwable -> updateState { copy(isLoading = false, error = throwable.message) } }
        }
    }
}
