/*
 * Supplies a composable lambda that shows one InnerNotificationItem inside a full-width box padded
 * by 16 dp, using fixed sample text and an icon name.
 */
package my.beeline.hub.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object InnerNotificationItemLambda {
    @Suppress("unused")
    val lambda: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Colours are passed as hex strings, one with eight digits and one with six.
            InnerNotificationItem(
                backgroundColor = "#FF3D3D3D",
                text = "Текст для превью",
                textColor = "#FFFFFF",
                icon = "icon"
            )
        }
    }
}
