/*
 * Composable lambda that fills all available space and centers a circular progress indicator
 * tinted with the theme's primary accent color.
 */
package my.beeline.hub.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal val LoadingProgressLambda: @Composable() () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The color is read from InitiumTheme, which LoadingThemeLambda wraps around this content.
        CircularProgressIndicator(color = InitiumTheme.colors.primaryAccentColor)
    }
}
