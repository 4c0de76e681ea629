/*
 * Converts a ShowcaseNewsResponse into NewsData. The category title and the details action form
 * the header, and each news entry becomes a NewsItem unless one of its required fields is missing.
 * A missing title throws an exception instead of producing a partial result.
 */
package my.beeline.hub.ui.showcase.feature.news.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.takeIfNotEmpty

object NewsMapper {

    fun map(
        response: ShowcaseNewsResponse,
        localizationManager: LocalizationManager,
    ): NewsData {
        val categoryTitle = response.categoryInfo?.title
        val actionText = response.detailsAction.name
        val actionLink = response.detailsAction.url
        return NewsData(
            header = LayoutHeader(
                title = categoryTitle?.takeIfNotEmpty()
                    ?: error("News data mapping error, title must not be empty"),
                isActionButtonExist = !actionText.isNullOrEmpty() && !actionLink.isNullOrEmpty(),
                actionText = actionText ?: "",
                actionLink = actionLink ?: "",
            ),
            items = response.news.mapNotNull { item ->
                NewsItem(
                    id = item.id.toString().takeIfNotEmpty() ?: return@mapNotNull null,
                    title = item.title?.takeIfNotEmpty() ?: return@mapNotNull null,
                    iconUrl = item.iconUrl?.takeIfNotEmpty() ?: return@mapNotNull null,
                    link = item.link?.takeIfNotEmpty() ?: return@mapNotNull null,
                    viewsQuantity = item.viewsCounter,
                    timeString = item.date?.let { date ->
                        DateTimeUtils.convertDateToReverseChronologicalTimeString(
                            date = date,
                            localizationManager = localizationManager,
                        )
                    },
                )
            },
        )
    }
}
