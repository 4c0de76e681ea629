/*
 * Holds the texts and price parts that the offer details screen shows. The two package prices and
 * dateTimeStringForSuz may be null. Every other field is required.
 */
package my.beeline.hub.ui.weldetec.solsarix

import my.beeline.hub.ui.weldetec.solsarix.MobilePricePlan
import my.beeline.hub.ui.weldetec.solsarix.Msisdn
import my.beeline.hub.ui.weldetec.solsarix.OfferPrice
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithDiscount
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithoutDiscount
import my.beeline.hub.ui.weldetec.solsarix.SubscriptionFee

/**
 * As a data class, instances compare by value and can be changed through copy.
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
