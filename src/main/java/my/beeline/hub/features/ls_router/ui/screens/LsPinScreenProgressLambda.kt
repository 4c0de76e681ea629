/*
 * Holds one shared composable that shows an indeterminate circular progress indicator, coloured
 * with the theme's primary accent colour read at composition time.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class LsPinScreenProgressLambda {
    companion object {
        val `instance`: @Composable () -> Unit =
                { CircularProgressIndicator(color = InitiumTheme.colors.primaryAccentColor) }
    }
}
