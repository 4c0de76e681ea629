package showcase2

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

/**
 * The shop section's content: its header and the device items listed under it.
 */
data class ShopContent(
    val header: LayoutHeader,
    val items: List<ShopItem>,
)
