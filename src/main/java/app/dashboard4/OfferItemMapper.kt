/*
 * Turns an OfferItem into one of two display variants: a plain image-and-link offer, or a
 * discounted offer with a formatted percentage and old and new price texts. Tracking ids are
 * copied unchanged into either variant.
 */
package app.dashboard4

import android.content.Context
import app.dashboard.SpecialOffer2
import app.dashboard.SpecialOffer2.SpecialOfferV1
import app.dashboard.SpecialOffer2.SpecialOfferV2
import specialoffers.model.OfferItem
import format.PriceFormatters

/**
 * Maps [OfferItem] to its UI representation.
 */
class OfferItemMapper(private val context: Context) {

    fun toDisplayItem(offerItem: OfferItem): SpecialOffer2 = with(offerItem) {
        val discount = discount
        when {
            // Any version other than "2" falls back to the plain variant, as does a version "2"
            // item with no discount data.
            version != "2" -> SpecialOfferV1(imageUrl = imageUrl, deeplink = deeplink, campaignId = offerItem.campaignId, flowExecutionId = offerItem.flowExecutionId, activityId = offerItem.activityId, responseActivityId = offerItem.responseActivityId, analyticsId = offerItem.actionType)
            discount == null -> SpecialOfferV1(imageUrl = imageUrl, deeplink = deeplink, campaignId = offerItem.campaignId, flowExecutionId = offerItem.flowExecutionId, activityId = offerItem.activityId, responseActivityId = offerItem.responseActivityId, analyticsId = offerItem.actionType)

            else -> {
                val discountPercent = discount.discountPercent
                val formattedDiscountPercent = discountPercent?.let { "-${PriceFormatters.percent.format(it)}%" }

                val price = discount.price
                // For example, price 1000 and discountPercent 20 give 1000 - 20 * 1000 / 100 =
                // 800. If either value is missing, no new price is computed.
                val newPrice: Double? = if (price != null && discountPercent != null) {
                    price - discountPercent * price / 100
                } else {
                    null
                }

                val name = discount.name.orEmpty()
                // Both price texts use the same string resource with the formatted amount and the
                // name. A missing name becomes an empty string.
                val newPriceText = newPrice?.let { context.getString(2132018774, PriceFormatters.price.format(it), name)
                }

                val oldPriceText = price?.let { context.getString(2132018774, PriceFormatters.price.format(it), name)
                }
                val suffix = discount.suffix
                // The suffix is appended only to the new price. Without a new price the discount
                // text stays null, even when a suffix is set.
                val discountText = newPriceText?.let { if (suffix != null) "$it $suffix" else it }

                SpecialOfferV2(
                    imageUrl, formattedDiscountPercent, discount.type, discount.title,
                    oldPriceText, discountText, deeplink, offerItem.campaignId,
                    offerItem.flowExecutionId, offerItem.activityId, offerItem.responseActivityId, offerItem.actionType
                )
            }
        }
    }
}
