/*
 * Shows a full-width band in the accent colour with a circular spinner centred on a card that has
 * the primary background, medium shape and 12dp padding. The outer box carries a disabled
 * clickable with an empty handler.
 */
package app.designsystem.progressindicator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.primaryAccentColor, RectangleShape)
            .clickable(enabled = false, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .background(InitiumTheme.colors.backgroundColors.primary, InitiumTheme.shapes.medium)
                .padding(12.dp)
        ) {
            // The spinner uses its own defaults; the caller's modifier applies only to the outer
            // box.
            CircularProgressIndicator()
        }
    }
}
