/*
 * Groups a shop showcase's category info and details action with its list of ShopDevice entries,
 * the one field that cannot be null.
 */
package my.beeline.hub.showcase.models.shop

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseShopResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    val devices: List<ShopDevice>
)
