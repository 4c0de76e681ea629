/*
 * Wraps a service icon URL in a small object whose composable invoke loads the image with Coil and
 * draws it at 28dp, scaled to fit and tinted with the theme's on-colour text colour.
 */
package ui.velvivia.services

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class ServiceIconLambda(
    private val imageUrl: String,
) {
    @Composable
    operator fun invoke() {
        val iconModifier = Modifier.size(28.dp)
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = iconModifier,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(InitiumTheme.colors.textColors.onColor),
        )
    }
}
