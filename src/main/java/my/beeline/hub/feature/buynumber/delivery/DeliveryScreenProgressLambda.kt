/*
 * Shows an indeterminate circular progress indicator tinted with the theme's primary accent color.
 */
package my.beeline.hub.feature.buynumber.delivery

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
private fun DeliveryScreenProgressLambda() {
    CircularProgressIndicator(
        color = InitiumTheme.colors.primaryAccentColor
    )
}
