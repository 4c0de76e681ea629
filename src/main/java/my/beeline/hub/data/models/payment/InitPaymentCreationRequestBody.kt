/*
 * Plain holder for an msisdn, an integer amount and a list of method strings.
 */
package my.beeline.hub.data.models.payment

class InitPaymentCreationRequestBody(
    val msisdn: String,
    val amount: Int,
    val methods: List<String>
)
