package app.designsystem.theme

import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The design-system theme's values (colors, typography, shapes) under the name its callers import.
 */
typealias AppTheme = theme.AppTheme

/**
 * Screen theme wrapper: content runs inside the app's design-system theme (InitiumTheme).
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    InitiumTheme(content)
}
