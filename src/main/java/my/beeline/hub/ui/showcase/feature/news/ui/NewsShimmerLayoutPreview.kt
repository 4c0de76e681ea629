/*
 * Previews NewsShimmerLayout on its own; the call takes no arguments, so no test data is supplied.
 */
package my.beeline.hub.ui.showcase.feature.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NewsShimmerLayoutPreview() {
    NewsShimmerLayout()
}
