/*
 * Provides a full-size loading view: a circular spinner centered on screen, tinted with the
 * theme's primary accent color.
 */
package my.beeline.hub.ui.deeplink

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object ProgressIndicatorLambda {

    /**
     * A lambda value, so it can be passed straight into a composable content slot.
     */
    val indicatorLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = InitiumTheme.colors.primaryAccentColor
            )
        }
    }
}
