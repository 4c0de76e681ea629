/*
 * Holds one payment card entry; panMasked may be null, and availablePaymentMethod defaults to
 * null.
 */
package paymentcard

data class PaymentCardModel(
    val id: Int,
    val isDefault: Boolean,
    val name: String,
    val icon: PaymentIcon,
    val panMasked: String?,
    val availablePaymentMethod: Any? = null,
)
