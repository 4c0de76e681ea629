/*
 * Holds two composable lambdas: one stacks the hitter banner and radio list screens in a Column
 * with null arguments, and one wraps that stack in AlneviaMusicTheme.
 */
package app.hitter.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.alnevia.MusicScreens
import app.ui.shimmer.AlneviaMusicTheme
import app.ui.shimmer.ThemeMode
import app.designsystem.theme.Theme
import app.designsystem.theme.ThemeVariant

object HitterComposableSingletons {
    val hitterScreenLambda: @Composable () -> Unit = {
        Column {
            MusicScreens.HitterBannerScreen(null)
            MusicScreens.RadioListScreen(null)
        }
    }

    val themePreviewLambda: @Composable () -> Unit = {
        AlneviaMusicTheme(
            mode = when (Theme.themeLocal.current) {
                ThemeVariant.LIGHT -> ThemeMode.LIGHT
                ThemeVariant.DARK -> ThemeMode.DARK
            },
            hitterScreenLambda
        )
    }
}
