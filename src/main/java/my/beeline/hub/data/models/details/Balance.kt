/*
 * Holds balance figures and their display texts, each optional and null by default.
 */
package my.beeline.hub.data.models.details

data class Balance(
    val unit: String? = null,
    val amount: Double? = null,
    val previousBalance: Double? = null,
    val currentBalance: Double? = null,
    val amountText: String? = null,
    val currentBalanceText: String? = null,
)
