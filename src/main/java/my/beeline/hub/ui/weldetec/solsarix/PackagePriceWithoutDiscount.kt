/*
 * Titled Price shaped like PackagePriceWithDiscount, yet the two types are not interchangeable.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class PackagePriceWithoutDiscount(
    val title: String,
    val price: Price,
)
