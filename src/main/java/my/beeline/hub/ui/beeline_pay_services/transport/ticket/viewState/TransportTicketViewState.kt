/*
 * Closed set of UI states for the transport ticket screen, covering loading, empty, error and
 * success for two ticket response types and a PDF body, so consumers can match them exhaustively
 * with when.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.ticket.viewState

import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforceTicketResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayTicketResponse
import okhttp3.ResponseBody

sealed class TransportTicketViewState {
    data object LoadingState : TransportTicketViewState()
    data object EmptyState : TransportTicketViewState()

    data class LoadingPdfState(val type: String) : TransportTicketViewState()

    /**
     * Both exception and message default to null, so an error may carry neither; only type is
     * required.
     */
    data class OnErrorState(
        val exception: Exception? = null,
        val message: String? = null,
        val type: String
    ) : TransportTicketViewState()

    data class OnErrorPdf(val exception: Exception?) : TransportTicketViewState()

    /**
     * OkHttp's ResponseBody is a one-shot stream, so the PDF bytes can be read only once.
     */
    data class OnTicketPdfSuccess(val response: ResponseBody) : TransportTicketViewState()

    data class OnTolemTicketSuccess(val response: TolemPayTicketResponse) :
        TransportTicketViewState()

    data class OnInnoforceTicketSuccess(val response: InnoforceTicketResponse) :
        TransportTicketViewState()
}
