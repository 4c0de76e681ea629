/*
 * Bundles the app's text styles. Each is an M_2 built from a font family, weight, size, line
 * height and letter spacing, then passed through withDefaultStyle. The display1 to display4 styles
 * use titleStyle and every other style uses bodyStyle. Each Semibold variant repeats its base
 * style's size and line height but uses weight C_2.d instead of C_2.b. The headline and display
 * styles also use C_2.d.
 */
package app.ui.shimmer

import B1.M_2
import F1.C_2

/**
 * Sizes fall from 34 for display1 through 28, 24 and 20, then 18 for headline, 16 body1, 15
 * subtitle1, 14 subtitle2, 13 body2, 12 caption and 10 caption2, with line heights between 14 and
 * 42. Display letter spacing is negative: display1 passes -0.12 into AH.a_2.k, while display2 to
 * display4 negate the result of k(0.12) or k(0.24). subtitle2Semibold also differs from subtitle2
 * in spacing, 0.24 against 0.28, whereas the other Semibold pairs share their spacing.
 */
data class AlneviaTypography(
    val display1: M_2 = M_2(
        fontFamily = titleStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(34),
        lineHeight = AH.a_2.l(42),
        letterSpacing = AH.a_2.k(-0.12)
    ).withDefaultStyle(),
    val display2: M_2 = M_2(
        fontFamily = titleStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(28),
        lineHeight = AH.a_2.l(34),
        letterSpacing = -AH.a_2.k(0.12)
    ).withDefaultStyle(),
    val display3: M_2 = M_2(
        fontFamily = titleStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(24),
        lineHeight = AH.a_2.l(30),
        letterSpacing = -AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val display4: M_2 = M_2(
        fontFamily = titleStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(20),
        lineHeight = AH.a_2.l(24),
        letterSpacing = -AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val headline: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(18),
        lineHeight = AH.a_2.l(24),
        letterSpacing = AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val subtitle1: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.b,
        fontSize = AH.a_2.l(15),
        lineHeight = AH.a_2.l(22),
        letterSpacing = AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val subtitle1Semibold: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(15),
        lineHeight = AH.a_2.l(22),
        letterSpacing = AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val subtitle2: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.b,
        fontSize = AH.a_2.l(14),
        lineHeight = AH.a_2.l(22),
        letterSpacing = AH.a_2.k(0.28)
    ).withDefaultStyle(),
    val subtitle2Semibold: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(14),
        lineHeight = AH.a_2.l(22),
        letterSpacing = AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val body1: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.b,
        fontSize = AH.a_2.l(16),
        lineHeight = AH.a_2.l(22),
        letterSpacing = AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val body1Semibold: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(16),
        lineHeight = AH.a_2.l(22),
        letterSpacing = AH.a_2.k(0.24)
    ).withDefaultStyle(),
    val body2: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.b,
        fontSize = AH.a_2.l(13),
        lineHeight = AH.a_2.l(18),
        letterSpacing = AH.a_2.k(0.28)
    ).withDefaultStyle(),
    val body2Semibold: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(13),
        lineHeight = AH.a_2.l(18),
        letterSpacing = AH.a_2.k(0.28)
    ).withDefaultStyle(),
    val caption: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.b,
        fontSize = AH.a_2.l(12),
        lineHeight = AH.a_2.l(16),
        letterSpacing = AH.a_2.k(0.32)
    ).withDefaultStyle(),
    val captionSemibold: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(12),
        lineHeight = AH.a_2.l(16),
        letterSpacing = AH.a_2.k(0.32)
    ).withDefaultStyle(),
    val caption2: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.b,
        fontSize = AH.a_2.l(10),
        lineHeight = AH.a_2.l(14),
        letterSpacing = AH.a_2.k(0.32)
    ).withDefaultStyle(),
    val caption2Semibold: M_2 = M_2(
        fontFamily = bodyStyle,
        fontWeight = C_2.d,
        fontSize = AH.a_2.l(10),
        lineHeight = AH.a_2.l(14),
        letterSpacing = AH.a_2.k(0.32)
    ).withDefaultStyle()
)
