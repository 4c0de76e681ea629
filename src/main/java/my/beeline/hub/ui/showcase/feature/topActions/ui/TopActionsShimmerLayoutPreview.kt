/*
 * Previews the shimmer placeholder version of the whole top actions layout.
 */
package my.beeline.hub.ui.showcase.feature.topActions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TopActionsShimmerLayoutPreview() {
    TopActionsShimmerLayout()
}
