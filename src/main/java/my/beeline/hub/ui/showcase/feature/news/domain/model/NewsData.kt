/*
 * Mapped news showcase content: a section header plus its valid entries.
 */
package my.beeline.hub.ui.showcase.feature.news.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class NewsData(
    val header: LayoutHeader,
    val items: List<NewsItem>,
)
