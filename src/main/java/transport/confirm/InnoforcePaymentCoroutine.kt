/*
 * Runs one Innoforce payment for the given request and reports each stage by assigning a
 * PaymentState to the view model's eventFlow. It emits a loading state first, then either a
 * success state carrying the response value or an error state typed "INNOFORCE".
 */
package transport.confirm

import app.money.Failure
import app.money.Success
import coil.network.HttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import pay.state.PaymentState.LoadingState
import pay.state.PaymentState.OnError
import pay.state.PaymentState.OnInnoforcePaySuccess

class InnoforcePaymentCoroutine(
    private val viewModel: TransportConfirmViewModel,
    private val request: InnoforcePayItemRequest
) {
    suspend operator fun invoke(viewScope: CoroutineScope) {
        try {
            // The loading state is set on the caller's dispatcher before the repository call, so
            // collectors see it before any result arrives.
            viewModel.eventFlow.value = LoadingState("INNOFORCE")
            when (val response = viewModel.innoforceRepository.payInnoforce(request)) {
                is Success -> {
                    withContext(Dispatchers.Main) {
                        viewModel.eventFlow.value = OnInnoforcePaySuccess(response.value)
                    }
                }

                is Failure -> {
                    withContext(Dispatchers.Main) {
                        viewModel.eventFlow.value =
                            OnError(message = response.message, type = "INNOFORCE")
                    }
                }
            }
        } catch (e: HttpException) {
            // Only HttpException becomes an error state; any other exception thrown by
            // payInnoforce propagates out of invoke.
            withContext(Dispatchers.Main) {
                viewModel.eventFlow.value = OnError(exception = e, type = "INNOFORCE")
            }
        }
    }
}
