package otp

import app.payment2.PaymentApi
import payment4.ConfirmBody

/**
 * The partner payment's OTP step: the view model passes the partner code and order id it was
 * opened with; a resend goes straight through [api].
 */
class OtpRepository(val api: PaymentApi) {
    suspend fun confirmPayment(partnerCode: String, partnerOrderId: String, otp: Int) =
        api.confirmPayment(partnerCode, partnerOrderId, ConfirmBody(otp))
}
