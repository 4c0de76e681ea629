/*
 * Converts a SolsaRixDetailsResponse from the network layer into the SolsaRixDetailsItem model
 * used by the UI. invoke builds the item field by field and hands the optional package prices, the
 * date string and the mobile price plan to private helpers. Every Price it builds replaces a null
 * value with 0.0 and a null unit with an empty string. The mapper holds no state, so one instance
 * can map any number of responses.
 */
package my.beeline.hub.data.repository.core.weldetec.offers.mapper

import my.beeline.hub.ui.weldetec.solsarix.Msisdn
import my.beeline.hub.ui.weldetec.solsarix.MobilePricePlan
import my.beeline.hub.ui.weldetec.solsarix.OfferPrice
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithDiscount
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithoutDiscount
import my.beeline.hub.ui.weldetec.solsarix.Item
import my.beeline.hub.ui.weldetec.solsarix.Price
import my.beeline.hub.ui.weldetec.solsarix.SubscriptionFee
import my.beeline.hub.data.models.weldetec.offer.SolsaRixDetailsResponse
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsItem
import my.beeline.hub.ui.weldetec.solsarix.Verification

class FmcAddSimOfferDetailsResponseToEntityMapper {

    /**
     * Returns dateTimeStringForSuz as it is, or null when the response has none, because the let
     * block yields the same value it checked.
     */
    private fun discountFromSuzOrNull(response: SolsaRixDetailsResponse) =
        response.dateTimeStringForSuz?.let { response.dateTimeStringForSuz }

    /**
     * Rebuilds the plan as the UI MobilePricePlan. Title, soc and the social network fields are
     * copied, and items are mapped one to one, so an empty list stays empty.
     */
    private fun mobilePricePlan(response: SolsaRixDetailsResponse) = response
        .mobilePricePlan
        .run {
            MobilePricePlan(
                title = response.mobilePricePlan.title,
                soc = response.mobilePricePlan.soc,
                items = response.mobilePricePlan.items
                    .map {
                        // Each response item keeps its description, value, text, type and unit,
                        // with no defaults applied.
                        Item(
                            description = it.description,
                            value = it.value,
                            text = it.text,
                            type = it.type,
                            unit = it.unit,
                        )
                    },
                onnetMinutes = response.mobilePricePlan.onnetMinutes,
                unlimSocialNetworks = response.mobilePricePlan.unlimSocialNetworks,
                socialNetworksUrls = response.mobilePricePlan.socialNetworksUrls,
                brireTecFree = response.mobilePricePlan.brireTecFree,
            )
        }


    /**
     * Yields null when the response has no discounted package price. Otherwise it copies the title
     * and converts the price: for example, a value of 1990 with a null unit becomes Price(value =
     * 1990.0, unit = "").
     */
    private fun priceWithDiscountOrNull(response: SolsaRixDetailsResponse): PackagePriceWithDiscount? =
        response
            .packagePriceWithDiscount
            ?.run {
                PackagePriceWithDiscount(
                    title = response.packagePriceWithDiscount.title,
                    price = Price(
                        value = response.packagePriceWithDiscount.price.value?.toDouble() ?: 0.0,
                        unit = response.packagePriceWithDiscount.price.unit ?: ""
                    )
                )
            }

    /**
     * Follows the same rule as the discounted price: null when the block is absent, a missing
     * value becomes 0.0 and a missing unit becomes empty.
     */
    private fun priceWithoutDiscountOrNull(response: SolsaRixDetailsResponse): PackagePriceWithoutDiscount? =
        response
            .packagePriceWithoutDiscount
            ?.run {
                PackagePriceWithoutDiscount(
                    title = response.packagePriceWithoutDiscount.title,
                    price = Price(
                        value = response.packagePriceWithoutDiscount.price.value?.toDouble()
                            ?: 0.0,
                        unit = response.packagePriceWithoutDiscount.price.unit ?: ""
                    )
                )
            }

    /**
     * Called as mapper(response). Subscription fee and offer price are always built, so a missing
     * price value shows as 0.0 and never as null. The two package prices and the date string may
     * be null.
     */
    operator fun invoke(response: SolsaRixDetailsResponse) = with(response) {
        // Titles and section texts are copied as they come. Only the prices, the plan and the
        // msisdn are built anew.
        SolsaRixDetailsItem(
            offerTitle = offerTitle,
            offerDescription = offerDescription,
            subscriptionFee = SubscriptionFee(
                title = subscriptionFee.title,
                price = Price(
                    value = subscriptionFee.price.value?.toDouble() ?: 0.0,
                    unit = subscriptionFee.price.unit ?: ""
                )
            ),
            offerPrice = OfferPrice(
                title = offerPrice.title,
                price = Price(
                    value = offerPrice.price.value?.toDouble() ?: 0.0,
                    unit = offerPrice.price.unit ?: ""
                )
            ),
            packagePriceWithDiscount = priceWithDiscountOrNull(response),
            packagePriceWithoutDiscount = priceWithoutDiscountOrNull(response),
            dateTimeStringForSuz = discountFromSuzOrNull(response),
            msisdn = response.mobilePricePlan.run {
                // The number is always empty and not yet verified; only soc comes from the
                // response.
                Msisdn(
                    value = "",
                    soc = response.mobilePricePlan.soc,
                    verification = Verification.Undefined,
                )
            },
            mobilePricePlanTitle = mobilePricePlanTitle,
            mobilePricePlan = mobilePricePlan(response),
            addNumberSectionTitle = addNumberSectionTitle,
            addNumberSectionDescription = addNumberSectionDescription,
            feeSectionTitle = feeSectionTitle
        )
    }
}
