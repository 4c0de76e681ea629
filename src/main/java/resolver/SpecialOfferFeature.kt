/*
 * Non-null counterpart of OfferFeature, where listText corresponds to text.
 */
package resolver

data class SpecialOfferFeature(
    val iconUrl: String,
    val text: String,
)
