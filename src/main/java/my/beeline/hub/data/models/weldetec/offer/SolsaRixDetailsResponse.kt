/*
 * Holds an offer details payload for kotlinx.serialization, combining page and section texts with
 * nested fee, price and mobile price plan objects.
 */
package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

/**
 * No property has a default value; only the two package prices and dateTimeStringForSuz accept
 * null.
 */
@Serializable
data class SolsaRixDetailsResponse(
    val pageTitle: String,
    val offerTitle: String,
    val offerDescription: String,
    val feeSectionTitle: String,
    val subscriptionFee: SubscriptionFee,
    val offerPrice: OfferPrice,
    val packagePriceWithoutDiscount: PackagePriceWithoutDiscount?,
    val packagePriceWithDiscount: PackagePriceWithDiscount?,
    val dateTimeStringForSuz: String?,
    val addNumberSectionTitle: String,
    val addNumberSectionDescription: String,
    val mobilePricePlanTitle: String,
    val mobilePricePlan: MobilePricePlan,
)
