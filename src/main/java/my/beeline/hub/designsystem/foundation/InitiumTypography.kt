/*
 * Holds one named Compose TextStyle per text role, from h1 down to overline. Every style sets only
 * four things: font size, one of three font families named in the package, letter spacing and line
 * height, so weight, colour and the other TextStyle properties stay at their defaults. Because
 * each property has a default, a bare constructor call gives the full scale. A caller can replace
 * single roles through named arguments or copy.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Each Medium variant keeps its base role's size, spacing and line height and swaps only the font
 * family. For example, subtitle1 and subtitle1Medium are both 16sp with 0.15sp spacing and a 24sp
 * line height. button is as large as body2, at 14sp, but has a 16sp line height instead of 20sp
 * and much wider 1.25sp spacing. caption2 and overline differ only in spacing, 0.16sp against
 * 1.5sp.
 */
data class InitiumTypography(
  val h1: TextStyle = TextStyle(
    fontSize = 34.sp,
    fontFamily = primaryFontFamily,
    letterSpacing = 0.25.sp,
    lineHeight = 36.sp,
  ),
  val h2: TextStyle = TextStyle(
    fontSize = 28.sp,
    fontFamily = primaryFontFamily,
    letterSpacing = 0.37.sp,
    lineHeight = 36.sp,
  ),
  val h3: TextStyle = TextStyle(
    fontSize = 24.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.37.sp,
    lineHeight = 32.sp,
  ),
  val h4: TextStyle = TextStyle(
    fontSize = 20.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.15.sp,
    lineHeight = 24.sp,
  ),
  val subtitle1: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = primaryFontFamily,
    letterSpacing = 0.15.sp,
    lineHeight = 24.sp,
  ),
  val subtitle1Medium: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.15.sp,
    lineHeight = 24.sp,
  ),
  val subtitle2: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = primaryFontFamily,
    letterSpacing = 0.1.sp,
    lineHeight = 24.sp,
  ),
  val subtitle2Medium: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.1.sp,
    lineHeight = 24.sp,
  ),
  val bodyLight: TextStyle = TextStyle(
    fontSize = 18.sp,
    fontFamily = tertiaryFontFamily,
    letterSpacing = 0.1.sp,
    lineHeight = 24.sp,
  ),
  val body1: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = primaryFontFamily,
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp,
  ),
  val body1Medium: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp,
  ),
  val body2: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = primaryFontFamily,
    letterSpacing = 0.25.sp,
    lineHeight = 20.sp,
  ),
  val body2Medium: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.25.sp,
    lineHeight = 20.sp,
  ),
  val button: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 1.25.sp,
    lineHeight = 16.sp,
  ),
  val caption: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = primaryFontFamily,
    letterSpacing = 0.4.sp,
    lineHeight = 16.sp,
  ),
  val captionMedium: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.4.sp,
    lineHeight = 16.sp,
  ),
  val caption2: TextStyle = TextStyle(
    fontSize = 10.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 0.16.sp,
    lineHeight = 16.sp,
  ),
  val overline: TextStyle = TextStyle(
    fontSize = 10.sp,
    fontFamily = secondaryFontFamily,
    letterSpacing = 1.5.sp,
    lineHeight = 16.sp,
  ),
)
