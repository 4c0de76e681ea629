package mapping

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.topActions.ShowcaseTopActionsResponse
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import showcase.favorites.TopActionsLayout

/**
 * Builds the top-actions block from the showcase response, the way TopActionsMapper builds the
 * main showcase's block: the header comes from categoryInfo and detailsAction, and an item is
 * dropped unless its id, icon URL, action URL and title are all non-empty. Every item is marked
 * with isFavorite, so the favorites list and the regular list differ only by that flag.
 */
fun ShowcaseTopActionsResponse.buildTopActionsLayout(isFavorite: Boolean): TopActionsLayout {
    return TopActionsLayout(
        header = LayoutHeader(
            title = categoryInfo?.title.orEmpty(),
            isActionButtonExist = !detailsAction?.name.isNullOrEmpty()
                && !detailsAction?.url.isNullOrEmpty(),
            actionText = detailsAction?.name.orEmpty(),
            actionLink = detailsAction?.url.orEmpty(),
        ),
        items = topActions
            ?.mapNotNull {
                val id = it.id?.takeIf { value -> value.isNotEmpty() } ?: return@mapNotNull null
                val iconUrl = it.iconUrl?.takeIf { value -> value.isNotEmpty() } ?: return@mapNotNull null
                val deeplink = it.url?.takeIf { value -> value.isNotEmpty() } ?: return@mapNotNull null
                val title = it.title?.takeIf { value -> value.isNotEmpty() } ?: return@mapNotNull null
                TopAction(
                    id = id,
                    title = title,
                    iconUrl = iconUrl,
                    deeplink = deeplink,
                    isFavoriteAction = isFavorite,
                    eventName = it.eventName.orEmpty(),
                )
            }
            .orEmpty(),
    )
}
