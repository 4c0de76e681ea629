package mapping

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.topActions.ShowcaseTopActionsResponse
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopAction
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActions

/**
 * Builds the top-actions block from the showcase response, the same way TopActionsMapper does:
 * the header comes from categoryInfo and detailsAction, and an item is dropped unless its id,
 * icon URL, action URL and title are all non-empty. Every item is marked with isFavorite, so the
 * favorites list and the regular list differ only by that flag.
 */
fun ShowcaseTopActionsResponse.buildTopActionsLayout(isFavorite: Boolean): TopActions {
    return TopActions(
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
                val actionUrl = it.url?.takeIf { value -> value.isNotEmpty() } ?: return@mapNotNull null
                val title = it.title?.takeIf { value -> value.isNotEmpty() } ?: return@mapNotNull null
                TopAction(
                    id = id,
                    title = title,
                    iconUrl = iconUrl,
                    actionUrl = actionUrl,
                    isFavoriteAction = isFavorite,
                    eventName = it.eventName.orEmpty(),
                )
            }
            .orEmpty(),
    )
}
