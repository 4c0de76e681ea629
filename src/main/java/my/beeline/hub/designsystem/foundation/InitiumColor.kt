/*
 * Defines the design system's fixed palette as top-level Compose Color constants, grouped by role:
 * common, text, surface, border, button states, additional tints and per-hue highlight sets. Each
 * literal is a packed ARGB Long whose leading 0xFF byte makes the color fully opaque. The values
 * hold no state and need no call order; other code reads them as plain constants.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

/*===========================*/
/* - Common                  */
/*===========================*/

val blackColor = Color(0xFF000000)
val whiteColor = Color(0xFFFFFFFF)
val redErrorColor = Color(0xFFFF5A43)
val greenPositiveColor = Color(0xFF61CA45)
val blueInformativeColor = Color(0xFF0C4DCE)
val violetBetaColor = Color(0xFF4A11AE)
val violetPrimaryColor = Color(0xFF10083F)

/*===========================*/
/* - Text                    */
/*===========================*/

val violetParagraphTextColor = Color(0xFF403965)

/**
 * Secondary and disabled text shades are separate vals from the paragraph shade, so each text role
 * can be retuned alone.
 */
val graySecondaryTextColor = Color(0xFF706B8C)

val lightGrayDisabledTextColor = Color(0xFFB8B5C6)

/*===========================*/
/* - Surface                 */
/*===========================*/

val grayBackgroundColor = Color(0xFFF3F3F5)

/**
 * Inverse surface is a separate value from blackColor, so changing either leaves the other
 * untouched.
 */
val blackInverseSurfaceColor = Color(0xFF1F1F1F)

val lightYellowAccentSurfaceColor = Color(0xFFFFF6CC)

val lightGreenPositiveSurfaceColor = Color(0xFFDFF4DA)

val lightRedNegativeSurfaceColor = Color(0xFFFFDED9)

val lightBlueInformativeSurfaceColor = Color(0xFFCEDBF5)

/*===========================*/
/* - Border                  */
/*===========================*/

val grayDefaultBorderColor = Color(0xFFDBDAE2)

/**
 * Disabled border has its own constant apart from the default border, so the disabled look can
 * change independently.
 */
val lightGrayDisabledBorderColor = Color(0xFFE7E6EC)

/*===========================*/
/* - Button                  */
/*===========================*/

val yellowAccentButtonColor = Color(0xFFFFDD33)
/**
 * Accent button states here are base, pressed and disabled only; unlike the neutral group below,
 * there is no hover variant.
 */
val yellowAccentPressedButtonColor = Color(0xFFFAC400)
val yellowAccentDisabledButtonColor = Color(0xFFFFEE99)

/**
 * Neutral is the one button group with all four states: base, hover, pressed and disabled.
 */
val grayNeuralButtonColor = Color(0xFFE2E1E8)
val grayNeuralHoverButtonColor = Color(0xFFCFCED9)
val grayNeuralPressedButtonColor = Color(0xFFC3C1CF)
val grayNeuralDisabledButtonColor = Color(0xFFEEEEF2)

/**
 * Negative button states cover hover, pressed and disabled only.
 */
val redNegativeHoverButtonColor = Color(0xFFFF6B56)
val redNegativePressedButtonColor = Color(0xFFE5513C)
val redNegativeDisabledButtonColor = Color(0xFFFFBDB4)

/*===========================*/
/* - Additional              */
/*===========================*/

val darkGreenAdditional = Color(0xFF285B1A)
/**
 * Additional tints come in dark, light and mid-tone blocks whose hues do not line up one to one.
 */
val darkYellowAdditional = Color(0xFF5A5B1A)
val darkTealAdditional = Color(0xFF00735E)
val darkRedAdditional = Color(0xFFDB1B00)
val darkOrangeAdditional = Color(0xFFA84600)
val darkRaspberryAdditional = Color(0xFFA00046)
val darkGreyAdditional = Color(0xFF504D64)
val greyAdditional = Color(0xFF858295)

/**
 * This light block includes blue and violet, which the dark block above does not.
 */
val lightGreenAdditional = Color(0xFFE8F7E3)
val lightYellowAdditional = Color(0xFFFFF1B4)
val lightTealAdditional = Color(0xFFDFFFF9)
val lightRedAdditional = Color(0xFFFFEFED)
val lightOrangeAdditional = Color(0xFFFFE6D3)
val lightRaspberryAdditional = Color(0xFFFFDFED)
val lightBlueAdditional = Color(0xFFE7EEFB)
val lightVioletAdditional = Color(0xFFEEE2FB)
val lightGreyAdditional = Color(0xFFF3F3F4)

val orangeAdditional = Color(0xFFFEAC5E)
val raspberryAdditional = Color(0xFFC779D0)
val tealAdditional = Color(0xFF4BC0C8)

/*===========================*/
/* - Highlight color         */
/*===========================*/

val yellowAccentColor = Color(0xFFFFD400)
/**
 * Each highlight hue defines the same five roles in the same order: accent, surface, on-surface,
 * fill and on-fill, so a new hue should supply all five to keep the groups parallel.
 */
val yellowSurfaceColor = Color(0xFFFFF8D9)
val yellowOnSurfaceColor = Color(0xFFB46D00)
val yellowFillColor = Color(0xFFFFEB8A)
val yellowOnFillColor = Color(0xFF834700)

val redAccentColor = Color(0xFFFF482B)
val redSurfaceColor = Color(0xFFFFE9E7)
val redOnSurfaceColor = Color(0xFFE52B0C)
val redFillColor = Color(0xFFFFC6BD)
val redOnFillColor = Color(0xFFAB0A0A)

val greenAccentColor = Color(0xFF43A800)
val greenSurfaceColor = Color(0xFFECF6E6)
val greenOnSurfaceColor = Color(0xFF097700)
val greenFillColor = Color(0xFFC5E4B0)
val greenOnFillColor = Color(0xFF005E12)

val blueAccentColor = Color(0xFF2570FF)
val blueSurfaceColor = Color(0xFFE9F1FF)
val blueOnSurfaceColor = Color(0xFF0E5AED)
val blueFillColor = Color(0xFFBBD3FF)
val blueOnFillColor = Color(0xFF003B9A)

val orangeAccentColor = Color(0xFFF28300)
val orangeSurfaceColor = Color(0xFFFFF0DE)
val orangeOnSurfaceColor = Color(0xFFCC6200)
val orangeFillColor = Color(0xFFFFDDB5)
val orangeOnFillColor = Color(0xFF993700)

val violetAccentColor = Color(0xFF7C4EFF)
val violetSurfaceColor = Color(0xFFF2EDFF)
val violetOnSurfaceColor = Color(0xFF6E44E3)
val violetFillColor = Color(0xFFD6C8FF)
val violetOnFillColor = Color(0xFF4E30A1)

val tealAccentColor = Color(0xFF00A881)
val tealSurfaceColor = Color(0xFFE6F7F3)
val tealOnSurfaceColor = Color(0xFF008C6C)
val tealFillColor = Color(0xFFB0E7DA)
val tealOnFillColor = Color(0xFF005944)

/**
 * Pink is the one highlight hue with no same-named field in DecorativeLabel or DecorativeSurface,
 * which list raspberry instead.
 */
val pinkAccentColor = Color(0xFFFF42B6)
val pinkSurfaceColor = Color(0xFFFFEEF8)
val pinkOnSurfaceColor = Color(0xFFEB1699)
val pinkFillColor = Color(0xFFFFCAEB)
val pinkOnFillColor = Color(0xFFA90068)
