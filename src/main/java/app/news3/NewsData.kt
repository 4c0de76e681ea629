/*
 * Pairs a showcase layout header with the news items listed under it.
 */
package app.news3

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class NewsData(
    val header: LayoutHeader,
    val items: List<NewsItem>,
)
