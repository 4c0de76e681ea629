/*
 * Carries preformatted texts, icon and deeplink for one version-two special offer card in a
 * display list.
 */
package my.beeline.hub.ui.main.dashboard.models

import my.beeline.hub.ui.common.adapter.DisplayItem

data class SpecialOffersDashboardV2Model(
    val iconUrl: String,
    val deeplink: String,
    val discount: String?,
    val type: String?,
    val title: String?,
    val price: String?,
    val discountPrice: String?,
) : DisplayItem()
