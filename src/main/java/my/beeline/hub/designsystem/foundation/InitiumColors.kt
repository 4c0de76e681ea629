/*
 * Groups the theme palette into one immutable value: a primary accent colour plus nested role
 * groups for text, backgrounds, surfaces, borders, buttons and three decorative sets.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

data class InitiumColors(
    val primaryAccentColor: Color,
    val textColors: TextColors,
    val backgroundColors: BackgroundColors,
    val surfaceColors: SurfaceColors,
    val borderColors: BorderColors,
    val buttonColors: ButtonColors,
    val decorativeLabel: DecorativeLabel,
    val decorativeSurface: DecorativeSurface,
    val decorative: Decorative,
)
