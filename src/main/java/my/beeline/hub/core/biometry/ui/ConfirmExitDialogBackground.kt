/*
 * Draws a small horizontal bar, 40 by 4 dp, as a single-method composable interface whose
 * companion instance supplies the drawing.
 */
package my.beeline.hub.core.biometry.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme

internal fun interface ConfirmExitDialogBackground {
    @Composable
    operator fun invoke()

    companion object {
        val instance = ConfirmExitDialogBackground {
            // Order matters here: the size is fixed first, then the clip to the extraSmall theme
            // shape, so the later background fills only the rounded bar and not a plain rectangle.
            Box(
                modifier = Modifier
                    .size(width = 40.dp, height = 4.dp)
                    .clip(InitiumTheme.shapes.extraSmall)
                    .clipToBounds()
                    .background(InitiumTheme.colors.borderColors.default)
            )
        }
    }
}
