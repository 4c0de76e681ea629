package app.designsystem.theme

import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The design-system theme's values (colors, typography, shapes) under the name its callers import.
 */
typealias Theme = theme.AppTheme

/**
 * Screen theme wrapper: content runs inside the app's design-system theme (InitiumTheme) for the
 * given brand.
 */
@Composable
fun Theme(brand: Brand = Brand.BEELINE, content: @Composable () -> Unit) {
    InitiumTheme(content)
}
