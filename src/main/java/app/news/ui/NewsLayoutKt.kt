/*
 * Lays out the news section as a showcase block with a header and item content, and provides a
 * shimmer placeholder built from the same showcase layout.
 */
package app.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.news3.NewsData
import app.news3.NewsItem
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import showcase3.ShowcaseProductContent
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer

const val DefaultPadding = 16f

private val sampleData = NewsData(
	LayoutHeader(
		"Новости 📢",
		true,
		"Все"
	),
	items = listOf(previewNewsItem, previewNewsItem)
)


@Composable
fun NewsLayout(
	content: NewsData,
	onItemClick: (NewsItem) -> Unit,
	modifier: Modifier = Modifier,
) {
	// An empty list renders nothing, not even the header.
	if (content.items.isEmpty()) return

	// The header button reports the item at whatever index the showcase passes back, so that index
	// must be valid for content.items.
	ShowcaseProductContent(
		header = content.header,
		modifier = modifier,
		onButtonClick = { onItemClick(content.items[it]) },
	) { NewsLayoutContent(content, onItemClick)(currentComposer, 0) }
}

@Composable
fun NewsShimmerLayout(
	modifier: Modifier = Modifier,
) {
	ShowcaseProductLayoutShimmer(
		modifier = modifier,
	) {
		NewsItemShimmer()
	}
}
