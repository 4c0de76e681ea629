/*
 * Pairs a news category's info and details action with its NewsItemDto list; only categoryInfo is
 * declared nullable.
 */
package my.beeline.hub.showcase.models.news

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseNewsResponse (
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction,
    val news: List<NewsItemDto>
)
