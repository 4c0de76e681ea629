/*
 * Pairs a package price title with its Price amount and unit.
 */
package solsarix.details

data class PackagePriceWithoutDiscount(
    val title: String,
    val price: Price
)
