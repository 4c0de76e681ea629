package theme

import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Screen theme wrapper: content runs inside the app's design-system theme (InitiumTheme).
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    InitiumTheme(content)
}
