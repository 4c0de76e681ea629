/*
 * Immutable holder of the texts, prices and image URL for a details screen, with equality and copy
 * provided by the data class.
 */
package my.beeline.hub.ui.weldetec.telbera

import my.beeline.hub.ui.weldetec.solsarix.OfferPrice
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithDiscount
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithoutDiscount
import my.beeline.hub.ui.weldetec.solsarix.SubscriptionFee

/**
 * Only the two package prices and dateTimeStringForSuz are nullable, so readers must handle their
 * absence.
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
