/*
 * Builds per-index content for a lazy list: the index selects a news item, which is drawn with a
 * click handler remembered per item and callback.
 */
package app.news.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.news3.NewsItem

fun LazyItemContent(
    items: List<NewsItem>,
    onItemClick: (NewsItem) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onClick = remember(onItemClick, item) { { onItemClick(item) } }

    app.news.ui.NewsItem(item, onClick)
}
