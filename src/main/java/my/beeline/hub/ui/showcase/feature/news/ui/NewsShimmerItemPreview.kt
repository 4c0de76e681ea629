/*
 * Previews a single NewsShimmerItem on its own, with no data or actions passed.
 */
package my.beeline.hub.ui.showcase.feature.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NewsShimmerItemPreview() {
    NewsShimmerItem()
}
