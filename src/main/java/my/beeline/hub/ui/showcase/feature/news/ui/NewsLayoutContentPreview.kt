/*
 * Shows NewsLayout in the Compose preview, with testNewsDataItem as its data and NewsLayoutActions
 * as its actions.
 */
package my.beeline.hub.ui.showcase.feature.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NewsLayoutContentPreview() {
    NewsLayout(
        dataItem = testNewsDataItem,
        actions = NewsLayoutActions,
    )
}
