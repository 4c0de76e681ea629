package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Background of the main bottom navigation bar: the theme's primary background colour.
 */
@Composable
fun InitiumTheme.bottomBarBackground(): Color = colors.backgroundColors.primary
