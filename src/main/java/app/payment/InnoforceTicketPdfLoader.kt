/*
 * Loads the Innoforce PDF for one ticket and reports each stage as a PdfState on the view model's
 * pageScope. load posts a loading state in the caller's context, waits for the repository, then
 * switches to the main dispatcher to post either the PDF or the failure message.
 */
package app.payment

import app.money.Failure
import app.money.Success
import app.pdf.PdfState
import my.beeline.hub.ui.beeline_pay_services.transport.ticket.TransportTicketViewModel
import coil.network.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InnoforceTicketPdfLoader(
    private val viewModel: TransportTicketViewModel,
    private val ticketId: Long
) {

    suspend fun load() {
        try {
            viewModel.pageScope.value = PdfState.LoadingPdfState("INNOFORCE")
            val result = viewModel.innoforceRepository.getTicketInnoforcePdf(ticketId)
            if (result is Success)
                withContext(Dispatchers.Main) {
                    viewModel.pageScope.value = PdfState.OnTicketPdfSuccess(result.value)
                }
            else if (result is Failure)
                withContext(Dispatchers.Main) {
                    viewModel.pageScope.value = PdfState.OnErrorState(message = result.message, type = "INNOFORCE")
                }
        } catch (e: HttpException) {
            // An HttpException becomes OnErrorPdf, not the OnErrorState used for a Failure result.
            withContext(Dispatchers.Main) {
                viewModel.pageScope.value = PdfState.OnErrorPdf(e)
            }
        }
    }

}
