package my.beeline.hub.ui.dashboard.components

import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Wraps a dashboard preview in the app's design-system theme.
 */
@Composable
internal fun PreviewTheme(content: @Composable () -> Unit) {
    InitiumTheme(content)
}
