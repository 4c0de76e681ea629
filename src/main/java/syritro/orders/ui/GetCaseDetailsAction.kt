/*
 * Fetches one case's details by caseId through the card view model's source and publishes them as
 * an Order state wrapping an OrderUIModel; if the call or the mapping throws, it publishes an
 * Error state with the exception message instead.
 */
package syritro.orders.ui

import dateutils.formatDate
import app.syritro.order.OrderState
import app.syritro.order.OrderUIModel
import kotlinx.coroutines.flow.update

class GetCaseDetailsAction(
    private val viewModel: CardViewModel,
    private val caseId: Int,
) {

    suspend fun run() {
        try {
            // apply makes the response the receiver, so the unqualified names below read the
            // response's fields.
            viewModel.source.api
                .getCaseDetails(caseId = caseId)
                .apply {
                    // id becomes 0 when orderId is null, and dateTime holds the formatted
                    // createdAt while the raw createdAt is kept too; unlike the order variant,
                    // caseType3 is carried over.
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
                                caseType3 = caseType3,
                                adrPrimaryLine = adrPrimaryLine,
                                contactNumber = contactNumber,
                                firstName = firstName,
                                lastName = lastName,
                                middleName = middleName,
                                visitStatusId = visitInfo?.statusId,
                                orderType = orderArrivalState(),
                            ),
                        )
                    }
                }
        } catch (e: Exception) {
            // e.message can be null.
            viewModel.state.update { OrderState.Error(e.message) }
        }
    }
}
