/*
 * Previews the loading placeholder by stacking shimmer rows in a padded column.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object RecentChatShimmerListPreview {
    internal val instance: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Three rows spaced 8 dp apart inside 16 dp padding show how stacked shimmers line up.
            repeat(3) {
                RecentChatShimmer()
            }
        }
    }
}
