/*
 * Wraps the centered loading indicator in InitiumTheme so its theme colors resolve.
 */
package my.beeline.hub.ui.loading

import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal val LoadingThemeLambda: @Composable() () -> Unit = {
    InitiumTheme(content = LoadingProgressLambda)
}
