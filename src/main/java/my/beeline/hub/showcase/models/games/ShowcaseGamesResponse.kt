/*
 * Pairs a games category's info and details action with its GameDto list; all three may be null.
 */
package my.beeline.hub.showcase.models.games

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseGamesResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    val games: List<GameDto>?
)
