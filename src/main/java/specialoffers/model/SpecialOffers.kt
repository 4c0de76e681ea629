/*
 * Groups offer items under an optional title and action button.
 */
package specialoffers.model

data class SpecialOffers(
    val title: String?,
    val actionButtonText: String?,
    val actionButtonUrl: String?,
    val items: List<OfferItem>
)
