/*
 * Pairs optional category info and a details action with a list of service entries, which is empty
 * when the constructor is given none.
 */
package my.beeline.hub.showcase.models.services

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ServicesResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    val services: List<ServiceDto> = emptyList(),
)
