/*
 * Unannotated value with a default for every field, so PaymentProviderData() gives canPay false,
 * an empty method, possibleToUseBonuses false and null for the rest.
 */
package payment4

data class PaymentProviderData(
    val canPay: Boolean = false,
    val method: String = "",
    val cardId: Long? = null,
    val googleToken: String? = null,
    val balance: Double? = null,
    val possibleToUseBonuses: Boolean = false,
)
