/*
 * Carries the payload for an offer's details page, decoded by kotlinx.serialization: page and
 * offer texts, fee and price objects, plus optional discount prices and TVOD texts and image.
 */
package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

/**
 * Nullable properties have no defaults, so under default Json settings their keys must still be
 * present, though their values may be null.
 */
@Serializable
data class TelbeRaDetailsResponse(
    val pageTitle: String,
    val offerTitle: String,
    val offerDescription: String,
    val feeSectionTitle: String,
    val subscriptionFee: SubscriptionFee,
    val offerPrice: OfferPrice,
    val packagePriceWithoutDiscount: PackagePriceWithoutDiscount?,
    val packagePriceWithDiscount: PackagePriceWithDiscount?,
    val dateTimeStringForSuz: String?,
    val offerTvodTitle: String?,
    val offerTvodDescription: String?,
    val imageTvodUrl: String?
)
