/*
 * Previews the counter badge at several values laid out side by side in a padded row.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object RecentChatsRowPreview {
    internal val instance: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Values 1, 11 and 111 step the digit count from one to three, so the badge's width
            // can be compared across lengths.
            CounterBadge(counter = 1)
            CounterBadge(counter = 11)
            CounterBadge(counter = 111)
        }
    }
}
