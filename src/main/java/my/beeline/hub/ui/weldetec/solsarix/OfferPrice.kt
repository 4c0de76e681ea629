/*
 * Immutable titled Price; data-class equality compares the title and nested Price.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class OfferPrice(
    val title: String,
    val price: Price,
)
