/*
 * Immutable title-and-Price pair; equality covers both fields, including the nested Price.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class SubscriptionFee(
    val title: String,
    val price: Price
)
