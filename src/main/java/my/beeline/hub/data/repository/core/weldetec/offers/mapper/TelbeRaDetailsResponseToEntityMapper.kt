/*
 * Converts a TelbeRaDetailsResponse into the TelbeRaDetailsItem UI model, using the same price
 * rules as FmcAddSimOfferDetailsResponseToEntityMapper: a null value becomes 0.0 and a null unit
 * becomes an empty string. Optional package prices and the date string stay null when absent,
 * while the Tvod title, description and image URL are turned into empty strings.
 */
package my.beeline.hub.data.repository.core.weldetec.offers.mapper

import my.beeline.hub.ui.weldetec.solsarix.OfferPrice
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithDiscount
import my.beeline.hub.ui.weldetec.solsarix.PackagePriceWithoutDiscount
import my.beeline.hub.ui.weldetec.solsarix.Price as PriceValue
import my.beeline.hub.ui.weldetec.solsarix.SubscriptionFee
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsItem as TelbeRaDetails
import my.beeline.hub.data.models.weldetec.offer.TelbeRaDetailsResponse

class TelbeRaDetailsResponseToEntityMapper {

    /**
     * Returns dateTimeStringForSuz unchanged, or null when the response has none.
     */
    private fun discountFromSuzOrNull(response: TelbeRaDetailsResponse) =
        response.dateTimeStringForSuz?.let { response.dateTimeStringForSuz }

    /**
     * Null when there is no discounted package price. Otherwise, a value of 500 with a null unit
     * becomes PriceValue(500.0, "").
     */
    private fun priceWithDiscountOrNull(response: TelbeRaDetailsResponse): PackagePriceWithDiscount? =
        response
            .packagePriceWithDiscount
            ?.run {
                PackagePriceWithDiscount(
                    title = response.packagePriceWithDiscount.title,
                    price = PriceValue(
                        value = response.packagePriceWithDiscount.price.value?.toDouble() ?: 0.0,
                        unit = response.packagePriceWithDiscount.price.unit ?: ""
                    )
                )
            }

    /**
     * Same handling as the discounted price: null when absent, with defaults of 0.0 and an empty
     * unit.
     */
    private fun priceWithoutDiscountOrNull(response: TelbeRaDetailsResponse): PackagePriceWithoutDiscount? =
        response
            .packagePriceWithoutDiscount
            ?.run {
                PackagePriceWithoutDiscount(
                    title = response.packagePriceWithoutDiscount.title,
                    price = PriceValue(
                        value = response.packagePriceWithoutDiscount.price.value?.toDouble()
                            ?: 0.0,
                        unit = response.packagePriceWithoutDiscount.price.unit ?: ""
                    )
                )
            }

    /**
     * Called as mapper(response). Subscription fee and offer price are always built with defaulted
     * prices, and the Tvod texts never pass null into the item because orEmpty replaces it.
     */
    operator fun invoke(response: TelbeRaDetailsResponse) = with(response) {
        TelbeRaDetails(
            offerTitle = offerTitle,
            offerDescription = offerDescription,
            subscriptionFee = SubscriptionFee(
                title = subscriptionFee.title,
                price = PriceValue(
                    value = subscriptionFee.price.value?.toDouble() ?: 0.0,
                    unit = subscriptionFee.price.unit ?: ""
                )
            ),
            offerPrice = OfferPrice(
                title = offerPrice.title,
                price = PriceValue(
                    value = offerPrice.price.value?.toDouble() ?: 0.0,
                    unit = offerPrice.price.unit ?: ""
                )
            ),
            packagePriceWithDiscount = priceWithDiscountOrNull(response),
            packagePriceWithoutDiscount = priceWithoutDiscountOrNull(response),
            dateTimeStringForSuz = discountFromSuzOrNull(response),
            offerTvodTitle = offerTvodTitle.orEmpty(),
            offerTvodDescription = offerTvodDescription.orEmpty(),
            imageTvodUrl = imageTvodUrl.orEmpty(),
            feeSectionTitle = feeSectionTitle
        )
    }
}
