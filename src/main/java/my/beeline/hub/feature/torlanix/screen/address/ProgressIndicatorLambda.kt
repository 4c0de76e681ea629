/*
 * Stores a parameterless composable for an indeterminate circular spinner, tinted with the theme's
 * primary accent color and drawn with rounded stroke ends.
 */
package my.beeline.hub.feature.torlanix.screen.address

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.StrokeCap
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal val ProgressIndicatorLambda: @Composable () -> Unit = {
    CircularProgressIndicator(
        color = InitiumTheme.colors.primaryAccentColor,
        strokeCap = StrokeCap.Round
    )
}
