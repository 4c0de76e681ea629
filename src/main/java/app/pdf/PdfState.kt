/*
 * Models ticket and PDF loading results as a closed set of states, so a when over PdfState can
 * cover every case without an else branch.
 */
package app.pdf

import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforceTicketResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayTicketResponse
import okhttp3.ResponseBody

sealed class PdfState {
    data class OnInnoforceTicketSuccess(
        val response: InnoforceTicketResponse
    ) : PdfState()

    data class OnTolemTicketSuccess(
        val response: TolemPayTicketResponse
    ) : PdfState()

    data class OnTicketPdfSuccess(
        val response: ResponseBody
    ) : PdfState()

    /**
     * Unlike OnErrorState, this error has no type field and its exception may be null.
     */
    data class OnErrorPdf(
        val exception: Exception?
    ) : PdfState()

    /**
     * The type string tells loads apart, which the argument-free LoadingState cannot.
     */
    data class LoadingPdfState(
        val type: String
    ): PdfState()

    data object EmptyState : PdfState()

    data class OnErrorState(
        val exception: Exception? = null,
        val message: String? = null,
        val type: String
    ) : PdfState()

    data object LoadingState : PdfState()
}
