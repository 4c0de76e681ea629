/*
 * Turns the payment states from the fragment's view model into UI updates, result events and
 * analytics. invoke collects eventFlow and, for each state, calls the matching view model handler.
 * On success it posts the transport response, wrapped in an Event, to smsPayResult. Each non-idle
 * state reports a PAY_SUCCESS, PAY_CONFIRM or PAY_ERROR metric with the user's region code and the
 * confirm model's amount. Producers such as InnoforcePaymentCoroutine write these states, and a
 * collector started later sees only the latest one.
 */
package transport.confirm

import my.beeline.hub.utils.transportMetrics
import my.beeline.hub.utils.Event
import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLogger
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse
import pay.state.PaymentState.Idle
import pay.state.PaymentState.LoadingState
import pay.state.PaymentState.OnError
import pay.state.PaymentState.OnInnoforcePaySuccess
import pay.state.PaymentState.OnTolemPaySuccess

class TransportConfirmCollector(private val fragment: JalvoLorFragment) {


    suspend operator fun invoke(viewScope: CoroutineScope) {
        // Because this is a StateFlow, a slow collector receives only the newest state, and a
        // state equal to the current one is not delivered again. collect on a StateFlow never
        // completes, so invoke suspends until its coroutine is cancelled.
        fragment.viewModel.eventFlow.asStateFlow().collect {
            with(fragment.viewModel) {
                when (it) {
                    is OnInnoforcePaySuccess -> {
                        handleSuccess()
                        // A null response skips posting to smsPayResult, but the success metric
                        // below is still reported. The response fields are placed into a new
                        // InnoforcePayResponse.
                        it.response?.let { response ->
                            smsPayResult.postValue(
                                Event(
                                    TransportFormModel.InnoforcePayTransportModel(
                                        InnoforcePayResponse(
                                            busNumber = response.busNumber,
                                            busRegNumber = response.busRegNumber,
                                            id = response.id,
                                            merchant = response.merchant,
                                            price = response.price,
                                            ticketDate = response.ticketDate,
                                            ticketNumber = response.ticketNumber,
                                            txnId = response.txnId
                                        )
                                    )
                                )
                            )
                        }
                        // If fragment.model is not an InnoforceConfirmModel, the safe cast yields
                        // null and toString() sends the text "null" as the value; an amount of 150
                        // is sent as "150".
                        fragment.gateway.reportEvent(
                            TransportEvent.PAY_SUCCESS.id, transportMetrics(
                                city = fragment.preferences.getUserRegion()?.code,
                                type = "INNOFORCE", value = (fragment.model as? TransportFormModel.InnoforceConfirmModel)?.amount.toString()
                            )
                        )
                    }

                    is OnTolemPaySuccess -> {
                        handleSuccess()
                        // This works like the Innoforce branch: the fields go into a
                        // TolemPayResponse, and nothing is posted when the response is null.
                        it.response?.let { response ->
                            smsPayResult.postValue(
                                Event(
                                    TransportFormModel.TolemPayTransportModel(
                                        TolemPayResponse(
                                            id = response.id,
                                            cityCode = response.cityCode,
                                            cityName = response.cityName, createdAt = response.createdAt,
                                            payBusRegNumber = response.payBusRegNumber, payRouteNumber = response.payRouteNumber,
                                            payTicketNumber = response.payTicketNumber, payerPhone = response.payerPhone,
                                            tariffValue = response.tariffValue,
                                            txnId = response.txnId
                                        )
                                    )
                                )
                            )
                        }
                        fragment.gateway.reportEvent(
                            TransportEvent.PAY_SUCCESS.id, transportMetrics(
                                city = fragment.preferences.getUserRegion()?.code,
                                type = "TOLEM", value = (fragment.model as? TransportFormModel.TolemPayConfirmModel)?.amount.toString()
                            )
                        )
                    }

                    is LoadingState -> {
                        handleLoading()
                        // The state's type picks the model the amount is read from. "INNOFORCE"
                        // casts to InnoforceConfirmModel, and any other type, such as "TOLEM",
                        // casts to TolemPayConfirmModel.
                        fragment.gateway.reportEvent(
                            TransportEvent.PAY_CONFIRM.id, transportMetrics(
                                city = fragment.preferences.getUserRegion()?.code,
                                type = it.type, value = if (it.type == "INNOFORCE") {
                                    (fragment.model as? TransportFormModel.InnoforceConfirmModel)?.amount.toString()
                                } else {
                                    (fragment.model as? TransportFormModel.TolemPayConfirmModel)?.amount.toString()
                                }
                            )
                        )
                    }

                    is OnError -> {
                        // This branch calls hideProgress, while the success branches call
                        // handleSuccess.
                        hideProgress()
                        // handleError runs only when the state carries an exception. An OnError
                        // built from a Failure message alone just hides progress and reports the
                        // metric.
                        it.exception?.let { error -> handleError(error) }
                        fragment.gateway.reportEvent(
                            TransportEvent.PAY_ERROR.id, transportMetrics(
                                city = fragment.preferences.getUserRegion()?.code,
                                type = it.type, value = if (it.type == "INNOFORCE") {
                                    (fragment.model as? TransportFormModel.InnoforceConfirmModel)?.amount.toString()
                                } else {
                                    (fragment.model as? TransportFormModel.TolemPayConfirmModel)?.amount.toString()
                                }
                            )
                        )
                    }

                    is Idle -> {
                        // Idle causes no UI change and no metric; it is only logged.
                        AppLogger.log("TransportConfirmState on Empty State")
                    }
                }
            }
        }
    }
}
