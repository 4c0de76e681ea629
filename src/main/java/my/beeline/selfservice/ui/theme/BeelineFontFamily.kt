package my.beeline.selfservice.ui.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * Brand text family of the self-service screens. The tree holds no brand font files, so the device
 * sans-serif stands in, as it does for the design system's primaryFontFamily.
 */
val BeelineFontFamily: FontFamily = FontFamily.SansSerif
