/*
 * Holds one offer's image, link, version and optional description; it counts as version 2 only
 * when version is "2" and a description exists.
 */
package my.beeline.hub.ui.main.offers.special_offer.models

data class OfferItem(
    val imageUrl: String,
    val deeplink: String,
    val version: String,
    val description: OfferDescriptionItem?,
    val deliveryUrl: String?,
) {
    fun isV2Version(): Boolean {
        return version == "2" && description != null
    }
}
