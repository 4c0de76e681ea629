/*
 * Display item for the richer offer layout, carrying preformatted texts; type receives the offer
 * rules and title receives the offer name.
 */
package my.beeline.hub.ui.main.offers.special_offer.models

import my.beeline.hub.ui.common.adapter.DisplayItem

data class SpecialOffersV2Model(
    val iconUrl: String,
    val deeplink: String,

    val discount: String?,
    val type: String?,
    val title: String?,
    val price: String?,
    val discountPrice: String?
) : DisplayItem()
