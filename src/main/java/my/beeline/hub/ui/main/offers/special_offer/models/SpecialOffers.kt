/*
 * Groups a titled offer section, its optional action button and its offer items.
 */
package my.beeline.hub.ui.main.offers.special_offer.models

data class SpecialOffers(
    val title: String?,
    val actionButtonText: String?,
    val actionButtonUrl: String?,
    val items: List<OfferItem>
)
