/*
 * Requests a Tolem ticket for the given amount and reports progress and outcome as PdfState values
 * on the view model's pageScope. The loading state is set in the caller's context, and the result
 * or error is posted on the main dispatcher.
 */
package app.payment

import app.pdf.PdfState
import coil.network.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import app.money.Failure
import app.money.Success

class TolemTicketLoader(
    private val viewModel: JalvoLorViewModel,
    private val amount: BigDecimal
) {
    suspend fun load() {
        try {
            viewModel.pageScope.value = PdfState.LoadingState
            val result = viewModel.tolemRepository.getTolemTicket(amount)

            if (result is Success)
                withContext(Dispatchers.Main) {
                    viewModel.pageScope.value = PdfState.OnTolemTicketSuccess(result.value)
                }
            else if (result is Failure)
                withContext(Dispatchers.Main) {
                    viewModel.pageScope.value = PdfState.OnErrorState(message = result.message, type = "TOLEM")
                }

        } catch (e: HttpException) {
            withContext(Dispatchers.Main) {
                // Both error paths are tagged "TOLEM". A thrown HttpException is passed as the
                // exception instead of a message.
                viewModel.pageScope.value = PdfState.OnErrorState(exception = e, type = "TOLEM")
            }
        }
    }

}
