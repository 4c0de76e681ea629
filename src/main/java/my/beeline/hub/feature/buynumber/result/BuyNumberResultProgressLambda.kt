/*
 * Composable lambda that shows a circular progress indicator tinted with the theme's primary
 * accent color.
 */
package my.beeline.hub.feature.buynumber.result

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal val BuyNumberResultProgressLambda: @Composable () -> Unit = {
    CircularProgressIndicator(color = InitiumTheme.colors.primaryAccentColor)
}
