/*
 * Lets the design preview render the aggregation block with no view model behind it, using shared
 * test data and callbacks that do nothing.
 */
package my.beeline.hub.briretec.ui.composeElements.aggregation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.briretec.ui.BrireTecViewModel

// Aggregation block with test data and every section loading.
@Preview
@Composable
private fun BrireTecAggregationPreviewContent() {
    // Every section state is Loading, so each section shows its placeholder, and the empty lambdas
    // make banner, close and item taps no-ops.
    BrireTecAggregation(
        data = testAggregationData,
        moviesState = BrireTecViewModel.MoviesState.Loading,
        sportChannelsState = BrireTecViewModel.ChannelsState.Loading,
        freeChannelsState = BrireTecViewModel.ChannelsState.Loading,
        onBannerClick = {},
        onCloseBannerClick = {},
        onItemClick = {},
    )
}
