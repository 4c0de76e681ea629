/*
 * Titled Price shaped like PackagePriceWithoutDiscount, but a separate, non-interchangeable type.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class PackagePriceWithDiscount(
    val title: String,
    val price: Price,
)
