/*
 * Shows one NewsItem in the Compose preview, fed with testNewsItem and NewsItemActions.
 */
package my.beeline.hub.ui.showcase.feature.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NewsItemPreview() {
    NewsItem(
        item = testNewsItem,
        actions = NewsItemActions,
    )
}
