package my.beeline.hub.data.repository.core.weldetec.offers.mapper

import fmcaddsimoffer.AddNumberSection
import fmcaddsimoffer.MobilePricePlanDetails
import my.beeline.hub.ui.weldetec.solsarix.OfferPrice
import solsarix.details.PackagePriceWithDiscount2
import solsarix.details.PackagePriceWithoutDiscount2
import my.beeline.selfservice.entity.number.PricePlanItem
import fmcaddsimoffer.PriceValue
import my.beeline.hub.ui.weldetec.solsarix.SubscriptionFee
import my.beeline.hub.data.models.weldetec.offer.SolsaRixDetailsResponse
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsItem
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixState

class FmcAddSimOfferDetailsResponseToEntityMapper {

    /**
     * The let returns the same value it tests, so this is just dateTimeStringForSuz, null when
     * absent.
     */
    private fun discountFromSuzOrNull(response: SolsaRixDetailsResponse) =
        response.dateTimeStringForSuz?.let { response.dateTimeStringForSuz }

    /**
     * The run receiver goes unused; fields are read through response.mobilePricePlan, which must
     * be non-null here.
     */
    private fun mobilePricePlan(response: SolsaRixDetailsResponse) = response
        .mobilePricePlan
        .run {
            MobilePricePlanDetails(
                title = response.mobilePricePlan.title,
                soc = response.mobilePricePlan.soc,
                items = response.mobilePricePlan.items
                    .map {
                        PricePlanItem(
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
     * Null when the response has no discounted price. A missing value becomes 0.0 and a missing
     * unit an empty string, so a missing price cannot be told apart from a real zero.
     */
    private fun priceWithDiscountOrNull(response: SolsaRixDetailsResponse): PackagePriceWithDiscount2? =
        response
            .packagePriceWithDiscount
            ?.run {
                PackagePriceWithDiscount2(
                    title = response.packagePriceWithDiscount.title,
                    price = PriceValue(
                        value = response.packagePriceWithDiscount.price.value?.toDouble() ?: 0.0,
                        unit = response.packagePriceWithDiscount.price.unit ?: ""
                    )
                )
            }

    /**
     * Same null and default rules as the discounted price: no block gives null, a missing value
     * gives 0.0.
     */
    private fun priceWithoutDiscountOrNull(response: SolsaRixDetailsResponse): PackagePriceWithoutDiscount2? =
        response
            .packagePriceWithoutDiscount
            ?.run {
                PackagePriceWithoutDiscount2(
                    title = response.packagePriceWithoutDiscount.title,
                    price = PriceValue(
                        value = response.packagePriceWithoutDiscount.price.value?.toDouble()
                            ?: 0.0,
                        unit = response.packagePriceWithoutDiscount.price.unit ?: ""
                    )
                )
            }

    /**
     * Builds the UI item from the response. The fee and offer price blocks are read without null
     * checks, but their value and unit fall back to 0.0 and "".
     */
    operator fun invoke(response: SolsaRixDetailsResponse) = with(response) {
        SolsaRixDetailsItem(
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
            discountFromSuz = discountFromSuzOrNull(response),
            addNumberSection = response.mobilePricePlan.run {
                // offerSoc is always empty and state always starts as Idle; only soc comes from
                // the response.
                AddNumberSection(
                    offerSoc = "",
                    soc = response.mobilePricePlan.soc,
                    state = SolsaRixState.Idle,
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
