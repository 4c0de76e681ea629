/*
 * Turns an offer into a dashboard list item: offers that are not version two get a plain
 * icon-and-deeplink model, and the rest get their discount, prices and emoji formatted into text.
 * Prices use a thousands-grouping format plus a localized price string with the currency.
 */
@file:JvmName("SpecialOffersDashboardV2ModelKt")

package my.beeline.hub.ui.main.dashboard.models

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.dashboard.viewholders.SpecialOffersDashboardViewHolder
import my.beeline.hub.ui.main.offers.special_offer.models.OfferItem

/**
 * No fraction digits: 1234567.0 gives "1,234,567" in an English locale.
 */
val priceDecimalFormat = DecimalFormat("###,###,###")

/**
 * Up to two fraction digits, always with a dot: 10.0 gives "10" and 7.456 gives "7.46".
 */
val twoDecimalDigitsFormat = DecimalFormat(
    "#.##",
    DecimalFormatSymbols(Locale.ENGLISH).apply { decimalSeparator = '.' }
)

fun OfferItem.convertToDashboardDisplayItem(context: Context): DisplayItem {
    return if (!isV2Version()) {
        SpecialOffersDashboardViewHolder.SpecialOffersDashboardModel(
            iconUrl = imageUrl,
            deeplink = deeplink,
        )
    } else {
        // Empty discount text gives null, so there is no badge; 15.5 gives "-15.5%".
        val discount = description?.discount?.toString()?.takeIf { it.isNotEmpty() }?.let {
            description?.discount?.toDouble()?.let { value -> "-${getDoubleDiscountText(value)}%" }
        }
        val currency = description?.currency.orEmpty()
        val discountPrice =
            description?.discountPrice?.toDouble()?.let { priceDecimalFormat.format(it) }
                ?.let {
                    context.getString(R.string.spec_offer_price, it, currency)
                }
        val price = description?.price?.toDouble()?.let { priceDecimalFormat.format(it) }
            ?.let { context.getString(R.string.spec_offer_price, it, currency) }
        // Appends the emoji after a space; without a discount price this stays null even if an
        // emoji exists.
        val emojiOrNull = description?.emoji.let { emoji ->
            discountPrice?.let { priceText ->
                emoji?.let { "$priceText $emoji" } ?: priceText
            }
        }
        SpecialOffersDashboardV2Model(
            iconUrl = imageUrl,
            deeplink = deeplink,
            discount = discount,
            price = price,
            title = description?.name,
            discountPrice = emojiOrNull,
            type = description?.rules
        )
    }
}

fun getDoubleDiscountText(
    discount: Double
): String {
    return twoDecimalDigitsFormat.format(discount)
}
