package app.telbera

import app.telbera.model.OfferPrice
import app.telbera.model.PackagePriceWithDiscount
import app.telbera.model.PackagePriceWithoutDiscount
import app.telbera.model.SubscriptionFee

/**
 * Display data for a TV offer details screen. The discounted and undiscounted package prices and
 * the date string may be absent, so the UI must handle null.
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
