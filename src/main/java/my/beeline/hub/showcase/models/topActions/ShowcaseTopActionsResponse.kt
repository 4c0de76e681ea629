/*
 * Bundles category info, a details action and top actions, each possibly null.
 */
package my.beeline.hub.showcase.models.topActions

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseTopActionsResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    val topActions: List<TopActionResponse>?,
)
