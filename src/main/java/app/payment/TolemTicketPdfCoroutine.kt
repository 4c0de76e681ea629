/*
 * Fetches a Tolem ticket PDF for an amount and publishes loading, success or error states to the
 * view model's pageScope.
 */
package app.payment

import app.money.ApiResult
import app.pdf.PdfState
import coil.network.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

suspend fun TransportTicketViewModel.getTolemTicketPdf(
    amount: BigDecimal
) {
    try {
        // Set on the caller's dispatcher before the request, while the results below switch to
        // Main.
        pageScope.value = PdfState.LoadingPdfState(type = "TOLEM")
        tolemRepository.getTolemTicketPdf(amount).apply {
            if (this is ApiResult.Success) withContext(Dispatchers.Main) {
                pageScope.value = PdfState.OnTicketPdfSuccess(
                    ticketRaw = value
                )
            }
            if (this is ApiResult.Failure) withContext(Dispatchers.Main) {
                pageScope.value = PdfState.OnErrorState(
                    message = message,
                    type = "TOLEM"
                )
            }
        }
    } catch (ex: HttpException) {
        // Only coil's HttpException is caught; other exceptions propagate, and pageScope keeps its
        // loading state.
        withContext(Dispatchers.Main) {
            pageScope.value = PdfState.OnErrorPdf(
                source = ex
            )
        }
    }
}
