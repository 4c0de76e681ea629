/*
 * Runs a Tolem payment and reports it through eventFlow: loading first, then a success carrying
 * the repository value, or an error carrying the failure message or the caught HttpException, each
 * tagged TOLEM.
 */
package transport.confirm

import app.money.Failure
import app.money.Success
import coil.network.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest
import pay.state.PaymentState

// Pays through Tolem and publishes the loading, success or error state on the main dispatcher.
suspend fun TransportConfirmViewModel.ConfirmTolemPaymentCoroutine(request: TolemPayItemRequest) {
    val tag = "TOLEM"
    try {
        // Set on the caller's dispatcher before the repository call, so observers see loading
        // while the payment runs.
        eventFlow.value = PaymentState.LoadingState(tag)
        when (val r = tolemRepository.payTolem(request)) {
            is Success -> {
                val data = r.value
                withContext(Dispatchers.Main) {
                    eventFlow.value = PaymentState.OnTolemPaySuccess(data)
                }
            }
            is Failure -> {
                val message = r.message
                withContext(Dispatchers.Main) {
                    eventFlow.value = PaymentState.OnError(message = message, type = tag)
                }
            }
        }
    } catch (ex: HttpException) {
        withContext(Dispatchers.Main) {
            eventFlow.value = PaymentState.OnError(exception = ex, type = tag)
        }
    }
}
