/*
 * Text styles for the screens, held in one data class whose every field has a default built by the
 * style helper, plus a static local whose default is an all-default instance. Several names share
 * identical values (headline and heading, title and titleStyle, body, body1 and paragraph). Each
 * is still its own field, so changing one leaves the others as they are.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Sizes are given in whole sp, and weight defaults to Normal; for example, style(14, 20) gives
 * 14.sp text on a 20.sp line. letterSpacing stays Unspecified, so it is taken from whatever style
 * this one is merged into.
 */
private fun style(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) =
    TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight, letterSpacing = TextUnit.Unspecified)

/**
 * The text styles the screens read as `AppTheme.typography`, in the system font (no font or size
 * values are in the sources: sizes step from captions to headlines; the display and semibold
 * sizes are those of the tree's other typography set, `app/ui/shimmer/AlneviaTypography.kt`).
 */
data class AppTypography(
    val headline: TextStyle = style(24, 32, FontWeight.Bold),
    val heading: TextStyle = style(24, 32, FontWeight.Bold),
    val headingXL: TextStyle = style(28, 36, FontWeight.Bold),
    val display4: TextStyle = style(20, 24, FontWeight.Bold),
    val title: TextStyle = style(20, 28, FontWeight.SemiBold),
    val titleStyle: TextStyle = style(20, 28, FontWeight.SemiBold),
    val subtitle: TextStyle = style(16, 24, FontWeight.Medium),
    val subtitle1: TextStyle = style(16, 24),
    val subtitle1Semibold: TextStyle = style(16, 24, FontWeight.SemiBold),
    val body: TextStyle = style(16, 24),
    val bodyMedium: TextStyle = style(16, 24, FontWeight.Medium),
    val bodyBold: TextStyle = style(16, 24, FontWeight.Bold),
    val body1: TextStyle = style(16, 24),
    val body1Semibold: TextStyle = style(16, 24, FontWeight.SemiBold),
    val body2: TextStyle = style(14, 20),
    val bodyS: TextStyle = style(14, 20),
    val paragraph: TextStyle = style(16, 24),
    val label: TextStyle = style(14, 20, FontWeight.Medium),
    val button: TextStyle = style(16, 24, FontWeight.SemiBold),
    val description: TextStyle = style(14, 20),
    val caption: TextStyle = style(12, 16),
    val body3: TextStyle = style(12, 16),
    val link: TextStyle = style(14, 20, FontWeight.Medium),
    val display1: TextStyle = style(34, 42, FontWeight.SemiBold),
    val body2Semibold: TextStyle = style(13, 18, FontWeight.SemiBold),
    val captionSemibold: TextStyle = style(12, 16, FontWeight.SemiBold),
    val caption2Semibold: TextStyle = style(10, 14, FontWeight.SemiBold),
)

/**
 * The default instance is built lazily on first use; a provider can swap in a copy with changed
 * fields.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
