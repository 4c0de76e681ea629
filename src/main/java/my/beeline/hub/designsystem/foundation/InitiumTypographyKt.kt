@file:JvmName("InitiumTypographyKt")

package my.beeline.hub.designsystem.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** Regular text family of the design system. */
val primaryFontFamily: FontFamily = FontFamily.SansSerif

/** The "Medium" styles differ from their base only by this family, which carries the weight. */
val secondaryFontFamily: FontFamily =
    FontFamily(Font(DeviceFontFamilyName("sans-serif-medium"), FontWeight.Medium))

/** Light family used by bodyLight. */
val tertiaryFontFamily: FontFamily =
    FontFamily(Font(DeviceFontFamilyName("sans-serif-light"), FontWeight.Light))

/** Default InitiumTypography() is used when no InitiumTheme provides one. */
val LocalInitiumTypography = staticCompositionLocalOf { InitiumTypography() }
