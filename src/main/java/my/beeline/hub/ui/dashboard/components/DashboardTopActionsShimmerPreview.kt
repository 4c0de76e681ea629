/*
 * Shows the loading placeholder for the top-actions row as two equal shimmer cells side by side.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DashboardTopActionsShimmerPreview() = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        repeat(2) {
            // Each shimmer takes weight 1f, so on a 360dp row each is (360 - 32 - 16) / 2 = 156dp
            // wide.
            DashboardTopActionShimmer(Modifier.weight(1f))
        }
    }
