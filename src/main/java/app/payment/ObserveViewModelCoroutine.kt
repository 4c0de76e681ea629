/*
 * Collects the pageScope state of the fragment's view model and applies each state to the
 * fragment's view binding, alongside analytics events. Ticket success states fill the price,
 * route, date, ticket number and bus number fields from the provider's response. Error states also
 * report any exception through the ticket repository. PDF states hand off to the view model's PDF
 * loading, error and ticket-loading calls. Since a StateFlow's collect never completes on its own,
 * run suspends until its coroutine is cancelled.
 */
package app.payment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import app.firebase.AppUtils
import logging.AppLogger
import app.phone.DateFormatter
import app.pdf.PdfState
import app.screens3.TransportEvent

class ObserveViewModelCoroutine(
    private val fragment: TicketFragment
) {

    suspend fun run() {
        // Collection starts with the current value, and because StateFlow keeps only the latest
        // value, a slow collector can skip intermediate states; views are touched from the
        // collecting coroutine's context.
        fragment.viewModel.pageScope.asStateFlow().collect { state ->
            when (state) {
                is PdfState.EmptyState -> {
                    // An empty state only logs; the views keep whatever they showed before.
                    AppLogger.info("TransportTicketViewState is Empty")
                }
                is PdfState.LoadingState -> {
                    fragment.binding.progress.isVisible = false
                    fragment.binding.content.isVisible = true
                    fragment.binding.errorView.isVisible = false
                }
                is PdfState.OnErrorState -> {
                    fragment.binding.progress.isVisible = true
                    fragment.binding.content.isVisible = false
                    fragment.binding.errorView.isVisible = false
                    // An error state built only from a failure message has no exception to report.
                    state.exception?.let { fragment.ticketRepository.reportThrowable(fragment.requireContext(), it, false) }
                    // The fiasId parameter comes from the Tolem form model's tariff value even for
                    // errors of other providers; for any other model the safe call gives null,
                    // which toString turns into the text "null".
                    fragment.analytics.logEvent(
                        eventName = TransportEvent.TICKET_ERROR.id,
                        queryParams = AppUtils.buildQueryParams(
                            location = fragment.preferences.userRegion?.code,
                            productName = state.type,
                            fiasId = (fragment.transportFormModel as? TransportFormModel.TolemPayTransportModel)
                                ?.item?.tariffValue.toString()
                        )
                    )
                }
                is PdfState.OnTolemTicketSuccess -> {
                    fragment.binding.progress.isVisible = false
                    fragment.binding.content.isVisible = false
                    fragment.binding.errorView.isVisible = true
                    with(fragment.binding) {
                        val ticketResponse = state.response
                        val dateFormat = fragment.dateFormat
                        val isoDateFormat = fragment.isoDateFormat
                        // With a null response the fields keep their previous text, though the
                        // visibility changes and the success event still happen. The price gets
                        // two decimals and the tenge sign, so 150 shows as "150.00 ₸".
                        ticketResponse?.let { ticket ->
                            price.text =
                                String.format("%s \u20B8", ticket.tariffValue.setScale(2).toString())
                            routeNumber.text = ticket.payRouteNumber
                            // createdAt is parsed with the ISO pattern and reformatted with the
                            // display pattern, both held by the fragment.
                            dateText.text = DateFormatter.format(
                                DateFormatter.parse(
                                    ticket.createdAt,
                                    isoDateFormat
                                ), dateFormat
                            )
                            ticketNumber.text = ticket.payTicketNumber
                            busRegNumber.text = ticket.payBusRegNumber
                            // Tolem tickets show the ticket label here, whereas Innoforce tickets
                            // below show the pending label.
                            statusText.text = fragment.getString(R.string.ticket)
                        }
                    }

                    fragment.analytics.logEvent(
                        eventName = TransportEvent.TICKET_SUCCESS.id,
                        queryParams = AppUtils.buildQueryParams(
                            location = fragment.preferences.userRegion?.code,
                            productName = "TOLEM",
                            fiasId = (fragment.transportFormModel as? TransportFormModel.TolemPayTransportModel)
                                ?.item?.tariffValue.toString()
                        )
                    )
                }
                is PdfState.OnInnoforceTicketSuccess -> {
                    fragment.binding.progress.isVisible = false
                    fragment.binding.content.isVisible = false
                    fragment.binding.errorView.isVisible = true
                    with(fragment.binding) {

                        val ticketResponse = state.response
                        val dateFormat = fragment.dateFormat
                        val isoDateFormat = fragment.isoDateFormat
                        ticketResponse?.let { ticket ->
                            price.text = String.format("%s \u20B8", ticket.price?.setScale(2).toString())
                            routeNumber.text = ticket.busNumber
                            // A missing ticketDate is replaced by an empty string before parsing.
                            dateText.text = DateFormatter
                                .format(
                                    DateFormatter.parse(
                                        ticket.ticketDate ?: "",
                                        isoDateFormat
                                    ), dateFormat
                                )

                            ticketNumber.text = ticket.ticketNumber
                            busRegNumber.text = ticket.busRegNumber
                            statusText.text = fragment.getString(R.string.pending)
                        }

                        // This event sits outside the let block, so it is logged even when the
                        // response is null; its fiasId is the Innoforce form model's price, or the
                        // text "null" for other models.
                        fragment.analytics.logEvent(
                            eventName = TransportEvent.TICKET_SUCCESS.id,
                            queryParams = AppUtils.buildQueryParams(
                                location = fragment.preferences.userRegion?.code,
                                productName = "INNOFORCE",
                                fiasId = (fragment.transportFormModel as? TransportFormModel.InnoforcePayTransportModel)
                                    ?.item?.price.toString()
                            )
                        )
                    }
                }
                is PdfState.LoadingPdfState -> {
                    fragment.viewModel.showPdfLoading()

                    // The source string picks the download event: ticket list, history details, or
                    // the generic download event for any other value.
                    val fromStatemetn = when (fragment.source) {
                        "FROM_TICKET_LIST" -> TransportEvent.TICKET_DOWNLOAD_FROM_TICKET_LIST
                        "FROM_HISTORY_DETAILS" -> TransportEvent.TICKET_DOWNLOAD_FROM_HISTORY
                        else -> TransportEvent.TICKET_DOWNLOAD
                    }
                    fragment.analytics.logEvent(
                        eventName = fromStatemetn.id,
                        queryParams = AppUtils.buildQueryParams(
                            productName = state.type
                        )
                    )
                }
                is PdfState.OnErrorPdf -> {
                    fragment.viewModel.showPdfError()
                    // OnErrorPdf must carry an exception here; a null one makes the non-null
                    // assertion throw inside the collector, ending this collection.
                    fragment.ticketRepository.reportThrowable(fragment.requireContext(), state.exception!!, false)
                }
                is PdfState.OnTicketPdfSuccess -> {
                    fragment.viewModel.hidePdfLoading()
                    // The PDF loading indicator is hidden before the view model receives the
                    // downloaded response.
                    fragment.viewModel.loadTicket(state.response)
                }
            }
        }
    }
}
