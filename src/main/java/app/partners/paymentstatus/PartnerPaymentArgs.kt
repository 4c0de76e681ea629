/*
 * Holds the partner code and order id that identify the order being paid.
 */
package app.partners.paymentstatus

internal data class PartnerPaymentArgs(
    val partnerCode: String,
    val partnerOrderId: String
) {
    override fun toString(): String = "Args(partnerCode=$partnerCode, partnerOrderId=$partnerOrderId)"
}
