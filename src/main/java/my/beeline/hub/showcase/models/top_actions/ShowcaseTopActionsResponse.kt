/*
 * Holds a showcase top-actions response: optional category info, details action and a list of top
 * actions.
 */
package my.beeline.hub.showcase.models.top_actions

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseTopActionsResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    val topActions: List<TopActionDto>?
)
