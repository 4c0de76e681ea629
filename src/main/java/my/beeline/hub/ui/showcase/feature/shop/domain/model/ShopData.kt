/*
 * Holds a mapped shop block: one header plus its device items.
 */
package my.beeline.hub.ui.showcase.feature.shop.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class ShopData(
    val header: LayoutHeader,
    val items: List<ShopItem>,
)
