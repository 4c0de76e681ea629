/*
 * Immutable bundle of an offer's display texts, its fee and price models, and a TVOD title,
 * description and image link.
 */
package app.telbera

import my.beeline.hub.data.models.weldetec.offer.OfferPrice
import my.beeline.hub.data.models.weldetec.offer.PackagePriceWithDiscount
import my.beeline.hub.data.models.weldetec.offer.PackagePriceWithoutDiscount
import my.beeline.hub.data.models.weldetec.offer.SubscriptionFee

/**
 * Both package prices and dateTimeStringForSuz are nullable, while every other field must be
 * supplied.
 */
data class TelbeRaDetailsItem(
    val offerTitle: String,
    val offerDescription: String,
    val feeSectionTitle: String,
    val subscriptionFee: SubscriptionFee,
    val offerPrice: OfferPrice,
    val packagePriceWithDiscount: PackagePriceWithDiscount?,
    val packagePriceWithoutDiscount: PackagePriceWithoutDiscount?,
    val dateTimeStringForSuz: String?,
    val offerTvodTitle: String,
    val offerTvodDescription: String,
    val imageTvodUrl: String
)
