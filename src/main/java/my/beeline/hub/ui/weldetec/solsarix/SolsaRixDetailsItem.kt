package my.beeline.hub.ui.weldetec.solsarix

import offer.MobilePricePlan
import offer.Msisdn
import offer.OfferPrice
import offer.PackagePriceWithDiscount
import offer.PackagePriceWithoutDiscount
import offer.SubscriptionFee

/**
 * Immutable UI model of one offer; the two package prices and dateTimeStringForSuz are nullable,
 * and the other fields are always present.
 */
public data class SolsaRixDetailsItem(
    val offerTitle: String,
    val offerDescription: String,
    val feeSectionTitle: String,
    val subscriptionFee: SubscriptionFee,
    val offerPrice: OfferPrice,
    val packagePriceWithDiscount: PackagePriceWithDiscount?,
    val packagePriceWithoutDiscount: PackagePriceWithoutDiscount?,
    val dateTimeStringForSuz: String?,
    val addNumberSectionTitle: String,
    val addNumberSectionDescription: String,
    val mobilePricePlanTitle: String,
    val mobilePricePlan: MobilePricePlan,
    val msisdn: Msisdn
)
