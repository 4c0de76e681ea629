/*
 * Previews the pulsing effect wrapped around the shadowed floating button, centred inside a fixed
 * 200 dp square.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PulsingEffectPreview {
    internal val instance: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(200.dp),
            contentAlignment = Alignment.Center
        ) {
            PulsingEffect(
                content = PulsingEffectFab.instance
            )
        }
    }
}
