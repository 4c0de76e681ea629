/*
 * Converts an OfferItem into the display item the offer list shows, choosing the basic or richer
 * model. It also formats prices as grouped whole numbers and discounts with up to two decimals and
 * a dot separator.
 */
@file:JvmName("SpecialOffersV2ModelKt")

package my.beeline.hub.ui.main.offers.special_offer.models

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.DisplayItem

/**
 * Groups digits in threes and shows no fraction digits; the grouping separator comes from the
 * default locale, so 12500.0 may print as "12,500".
 */
val priceDecimalFormat = DecimalFormat("###,###,###")

/**
 * Up to two fraction digits and always a dot, so 7.5 prints as "7.5" and 20.0 as "20".
 */
val twoDecimalDigitsFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH).apply { decimalSeparator = '.' })

internal fun OfferItem.convertToDisplayItem(context: Context): DisplayItem {
    // Items that are not version 2 get the basic model with only image and link.
    return if (!this.isV2Version()) {
        SpecialOffersModel(
            this.imageUrl,
            this.deeplink,
        )
    } else {
        // A discount of 15.0 becomes "-15%". If the description is absent, the elvis below falls
        // back to the basic model.
        this.description?.let { description ->
            val discount =
                description.discount?.let { "-${it.getDoubleDiscountText()}%" }
            val discountPrice = description.discountPrice
            val currency = description.currency.orEmpty()
            // Price 1000 with discount 15 gives a discount price of 850.0, shown through
            // spec_offer_price with "850" and the currency; a null price leaves the text null.
            val discountPriceText = discountPrice?.let {
                context.getString(R.string.spec_offer_price, priceDecimalFormat.format(discountPrice), currency)
            }
            val priceText = description.price?.let {
                context.getString(R.string.spec_offer_price, priceDecimalFormat.format(description.price), currency)
            }

            // Argument order maps rules to type and name to title; when an emoji is present it is
            // appended after the discounted price with a space.
            SpecialOffersV2Model(
                this.imageUrl,
                this.deeplink,
                discount,
                description.rules,
                description.name,
                priceText,
                discountPriceText?.let { discountPriceText -> description.emoji?.let { "$discountPriceText $it" } ?: discountPriceText }
            )
        } ?: SpecialOffersModel(
            this.imageUrl,
            this.deeplink,
        )
    }
}

/**
 * Formats a discount with twoDecimalDigitsFormat, e.g. 20.0 becomes "20".
 */
fun Double.getDoubleDiscountText(): String = twoDecimalDigitsFormat.format(this)
