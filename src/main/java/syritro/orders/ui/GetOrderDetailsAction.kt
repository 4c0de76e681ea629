/*
 * Fetches one order's details by orderId through the card view model's source and publishes them
 * as an Order state wrapping an OrderUIModel; if anything throws, it publishes an Error state with
 * the exception message instead.
 */
package syritro.orders.ui

import dateutils.formatDate
import app.syritro.order.OrderState
import app.syritro.order.OrderUIModel
import kotlinx.coroutines.flow.update

class GetOrderDetailsAction(
    private val viewModel: CardViewModel,
    private val orderId: Int,
) {

    suspend fun run() {
        try {
            // Inside apply the response is the receiver, so the bare names in the builder come
            // from it.
            viewModel.source.api
                .getOrderDetails(orderId = orderId)
                .apply {
                    // The mapping matches the case variant except that caseType3 is left out and
                    // trafficCompensationPhonesList is passed through; id is 0 when orderId is
                    // null.
                    viewModel.state.update {
                        OrderState.Order(
                            orderUIModel = OrderUIModel(
                                id = orderId?.toInt() ?: 0,
                                type = description,
                                dateTime = createdAt?.formatDate(),
                                status = status,
                                flat = flat,
                                orderId = orderId,
                                createdAt = createdAt,
                                updatedAt = updatedAt,
                                statusDate = statusDate,
                                topicId = topicId,
                                adrPrimaryLine = adrPrimaryLine,
                                contactNumber = contactNumber,
                                firstName = firstName,
                                lastName = lastName,
                                middleName = middleName,
                                visitStatusId = visitInfo?.statusId,
                                orderType = orderArrivalState(),
                                trafficCompensationPhones = trafficCompensationPhonesList,
                            ),
                        )
                    }
                }
        } catch (e: Exception) {
            // This replaces whatever state was shown, including a loaded Order.
            viewModel.state.update { OrderState.Error(e.message) }
        }
    }
}
