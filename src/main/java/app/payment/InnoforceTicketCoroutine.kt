/*
 * Fetches one Innoforce ticket by ticketId through the view model's repository and publishes the
 * outcome to pageScope: a loading state first, then a success state holding the ticket or an error
 * state typed "INNOFORCE".
 */
package app.payment

import app.money.Failure
import app.money.Success
import app.pdf.PdfState
import coil.network.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InnoforceTicketCoroutine(
    private val viewModel: JalvoLorViewModel,
    private val ticketId: Long
) {

    /**
     * Only HttpException is caught and turned into an error state; any other exception propagates
     * out of run.
     */
    suspend fun run() = try {
        // Loading is written on the caller's context before the fetch; only the result states
        // below switch to the main dispatcher.
        viewModel.pageScope.value = PdfState.LoadingState
        when (val result =
            viewModel.innoforceRepository.getTicketInnoforce(ticketId)) {
            is Success -> {
                withContext(Dispatchers.Main) {
                    viewModel.pageScope.value = PdfState.OnInnoforceTicketSuccess(result.value)
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    viewModel.pageScope.value = PdfState.OnErrorState(message = result.message, type = "INNOFORCE")
                }
            }
            // As for Tolem tickets, any other result sets no state, so loading stays shown.
            else -> Unit
        }
    } catch (exception: HttpException) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            viewModel.pageScope.value =
                PdfState.OnErrorState(exception = exception, type = "INNOFORCE")
        }
    }
}
