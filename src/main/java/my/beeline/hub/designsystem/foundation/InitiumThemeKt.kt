@file:JvmName("InitiumThemeKt")
@file:Suppress("DEPRECATION_ERROR")

package my.beeline.hub.designsystem.foundation

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun InitiumTheme(
  content: @Composable () -> Unit,
) {
  // Colors are always the light set; shapes and typography are fresh default instances, and
  // indication uses the material ripple (InitiumRippleTheme stays provided as the ripple theme).
  CompositionLocalProvider(
    LocalInitiumShapes provides InitiumShapes(),
    LocalInitiumTypography provides InitiumTypography(),
    LocalInitiumColors provides lightInitiumColors,
    LocalIndication provides ripple(),
    LocalRippleTheme provides InitiumRippleTheme
  ) {
    // Runs inside the provider so InitiumTheme.typography resolves to the typography just
    // provided, making body1 the default text style for content.
    ProvideTextStyle(
      value = InitiumTheme.typography.body1,
      content = content
    )
  }
}
