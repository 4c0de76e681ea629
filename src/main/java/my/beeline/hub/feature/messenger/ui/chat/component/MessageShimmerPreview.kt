/*
 * Stacks a dozen MessageShimmer placeholders inside a padded box to preview the chat's loading
 * state.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@CombinedPreviews
@Composable
private fun MessageShimmerPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Alignment.End places any shimmer narrower than the column against the end edge, not the
        // start.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // Twelve copies spaced 12 dp apart run through the fillMaxSize column, so the preview
            // shows a long list of placeholders.
            repeat(12) {
                MessageShimmer()
            }
        }
    }
}
