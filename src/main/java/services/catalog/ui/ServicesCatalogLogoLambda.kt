/*
 * Draws a 48dp logo tile: a rounded box in the surface color with the image from state.chatBotIcon
 * drawn over it. Because it implements a composable function type, an instance holds its state and
 * can be passed as content.
 */
package services.catalog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import coil.compose.rememberAsyncImagePainter
import app.theme.AppTheme
import showcase.shop.component.ChatBotLauncher.State

class ServicesCatalogLogoLambda(
    private val state: State
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clipping before background rounds the 12dp corners of both the fill and the child image,
        // and the fill shows until the image arrives.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.surface.on.defaultColor.lvl1)
        ) {
            // rememberAsyncImagePainter loads state.chatBotIcon asynchronously, so the image appears
            // after the first frame.
            Image(
                modifier = Modifier.size(48.dp),
                painter = rememberAsyncImagePainter(state.chatBotIcon),
                contentDescription = null,
            )
        }
    }
}
