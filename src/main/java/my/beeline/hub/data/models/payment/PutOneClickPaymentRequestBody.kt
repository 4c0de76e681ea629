/*
 * Payment request body with number, amount and card id; prefer3Dsecure defaults to true.
 */
package my.beeline.hub.data.models.payment

data class PutOneClickPaymentRequestBody(
    val msisdn: String,
    val amount: Int,
    val cardId: Int,
    val prefer3Dsecure: Boolean = true
)
