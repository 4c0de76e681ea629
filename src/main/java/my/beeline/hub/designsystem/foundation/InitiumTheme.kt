/*
 * Lets composables read the colors, typography and shapes currently provided in composition; each
 * getter must be called from composable code and resolves at its call site.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.runtime.Composable

object InitiumTheme {

  val colors: InitiumColors
    @Composable
    get() = LocalInitiumColors.current

  val typography: InitiumTypography
    @Composable
    get() = LocalInitiumTypography.current

  val shapes: InitiumShapes
    @Composable
    get() = LocalInitiumShapes.current
}
