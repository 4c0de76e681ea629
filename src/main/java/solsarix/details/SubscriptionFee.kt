/*
 * Pairs a subscription fee title with its Price amount and unit.
 */
package solsarix.details

data class SubscriptionFee(
    val title: String,
    val price: Price
)
