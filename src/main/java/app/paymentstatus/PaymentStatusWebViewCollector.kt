package app.paymentstatus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.payment.status.PaymentStatusViewModel

class PaymentStatusWebViewCollector(
    val viewModel: PaymentStatusViewModel,
    val initResponse: InitPaymentCreationResponse
) {
    // Polls the payment status every 5 seconds until it is either successful or failed
    suspend fun collect() {
        try {
            while (true) {
                // A null customerReference throws here; the catch below turns that into a default
                // redirect instead of crashing the caller.
                val paymentResponse = viewModel.paymentRepository.getPaymentStatus(viewModel.preferences.phoneNumber, initResponse.customerReference!!)
                when {
                    paymentResponse.isSuccess() -> {
                        viewModel.paymentRedirectFlow.emit(PaymentStatusRedirect(
                            cardNum = paymentResponse.cardNum,
                            description = paymentResponse.description,
                            isSuccess = true
                        )
                        )
                        // Returning ends polling, so exactly one redirect is emitted per terminal
                        // status.
                        return
                    }
                    paymentResponse.isFailed() -> {
                        viewModel.paymentRedirectFlow.emit(PaymentStatusRedirect(description = paymentResponse.description))
                        return
                    }
                    else -> {
                        delay(5000)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, from the status call or the emit, ends polling with a default
            // redirect whose isSuccess is not set.
            viewModel.paymentRedirectFlow.emit(PaymentStatusRedirect())
        }
    }
}
