/*
 * Turns a raw games response into the domain Games model. It builds the section header from the
 * category and details action, and keeps only complete game entries.
 */
package my.beeline.hub.ui.showcase.feature.games.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.games.ShowcaseGamesResponse
import my.beeline.hub.utils.takeIfNotEmpty

object GamesMapper {

    fun map(response: ShowcaseGamesResponse): Games {
        val categoryTitle = response.categoryInfo?.title
        val detailsActionName = response.detailsAction?.name
        val detailsActionUrl = response.detailsAction?.url

        // A missing title makes the whole mapping fail, and the exception reaches the caller.
        if (categoryTitle.isNullOrEmpty()) {
            throw IllegalStateException("Games data mapping error, title must not be empty")
        }

        return Games(
            header = LayoutHeader(
                title = categoryTitle,
                isActionButtonExist = !detailsActionName.isNullOrEmpty() && !detailsActionUrl.isNullOrEmpty(),
                actionText = detailsActionName.orEmpty(),
                actionLink = detailsActionUrl.orEmpty(),
            ),
            items = response.games?.mapNotNull { gameData ->
                Game(
                    id = gameData?.id?.takeIfNotEmpty() ?: return@mapNotNull null,
                    title = gameData.title?.takeIfNotEmpty() ?: return@mapNotNull null,
                    deeplink = gameData.url?.takeIfNotEmpty() ?: return@mapNotNull null,
                    imageUrl = gameData.imageUrl?.takeIfNotEmpty() ?: return@mapNotNull null,
                    activateUrl = gameData.activateUrl?.takeIfNotEmpty(),
                )
            }.orEmpty(),
        )
    }
}
