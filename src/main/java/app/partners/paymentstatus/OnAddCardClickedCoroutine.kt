/*
 * Submits a payment for a partner order with the chosen card token and hands the outcome to
 * PartnerPaymentViewModel. Errors are cleared first, and the request body does not save the
 * payment method. A Success goes to applyPaymentResult, and a Failure is logged before
 * showPaymentProcessing is called.
 */
package app.partners.paymentstatus

import app.money.Failure
import app.money.Success
import logging.AppLogger
import payment4.PaymentBody

internal class OnAddCardClickedCoroutine(
    private val viewModel: PartnerPaymentViewModel,
    private val partnerId: String,
    private val cardToken: String,
    private val returnUrl: String
) {
    suspend operator fun invoke() {
        viewModel.clearError()

        val body = PaymentBody(
            returnUrl = returnUrl,
            commonServiceInfo = null,
            savePaymentMethod = false,
            usePaymentMethod = null,
            cvv = null
        )

        val result = viewModel.paymentRepository.payOrder(
            body = body,
            partnerOrderId = partnerId,
            paymentMethodId = cardToken
        )

        // A result that is neither Success nor Failure changes nothing.
        if (result is Success) {
            viewModel.applyPaymentResult(result.value)
        }

        if (result is Failure) {
            AppLogger.error("partner payment process error: " + result.message)
            viewModel.showPaymentProcessing()
        }
    }
}
