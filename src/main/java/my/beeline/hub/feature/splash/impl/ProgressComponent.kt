/*
 * Shows a circular progress indicator centred in the space the modifier gives it; this is the
 * child for the Loading configuration, including the first one when the stack is created.
 */
package my.beeline.hub.feature.splash.impl

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.progressindicator.CircularProgressIndicator
import my.beeline.hub.decompose.component.RenderableComponent

internal class ProgressComponent : RenderableComponent {
    @Composable
    override fun Render(
        modifier: Modifier
    ) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
