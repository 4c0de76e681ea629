/*
 * Display item for a basic offer: just the icon image and the link to open.
 */
package my.beeline.hub.ui.main.offers.special_offer.models

import my.beeline.hub.ui.common.adapter.DisplayItem

data class SpecialOffersModel(
    val iconUrl: String,
    val deeplink: String,
) : DisplayItem()
