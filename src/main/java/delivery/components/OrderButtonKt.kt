package delivery.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.surface.Surface
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Order button card that draws a shadow above neighbouring content and forwards the click to
 * onStartProcessClicked.
 */
@Composable
fun OrderButton(orderNumber: String, onStartProcessClicked: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The caller's modifier is applied to the column only; the surface builds its own.
        val surfaceModifier = Modifier.padding(top = 12.dp).fillMaxWidth()
            .shadow(elevation = 4.dp, shape = InitiumTheme.shapes.small)
            .zIndex(2f)
        Surface(
            modifier = surfaceModifier,
            elevation = 1.dp,
            content = {
                // The button body is the Java composable lambda, run in this content's composer.
                OrderButtonContent(orderNumber, onStartProcessClicked).invoke(currentComposer, 0)
            }
        )
    }
}
