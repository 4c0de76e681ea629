/*
 * Sends an autopayment request built from an init-payment response and reports progress on the
 * view model's events flow: loading first, then success with the repository result, or error.
 */
package app.autopayment

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import okhttp3.ResponseBody

class ConfirmClickCoroutine(
    private val viewModel: PaymentViewModel2,
    private val response: InitPaymentCreationResponse,
) {
    suspend operator fun invoke() {
        viewModel.events.emit(Resource.loading<ResponseBody>())
        try {
            // A null amount makes !! throw, which the catch below turns into an emitted error
            // instead of letting it escape.
            val autopayment = Autopayment(response.amount!!.toDouble(), response.cardId, true)
            val result =
                viewModel.repository.postPaymentAuto(viewModel.preferences.phoneNumber, autopayment)
            viewModel.events.emit(Resource.success(result))
        } catch (e: Exception) {
            viewModel.events.emit(Resource.error<ResponseBody>(null, null, viewModel.resources.toException(e)))
        }
    }
}
