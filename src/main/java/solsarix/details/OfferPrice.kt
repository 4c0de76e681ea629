/*
 * Pairs a display title with a Price holding amount and unit.
 */
package solsarix.details

data class OfferPrice(
    val title: String,
    val price: Price
)
