/*
 * Provides default text values and helpers that combine style values. merge lays explicitly given
 * attributes over a base SpanStyle and treats these as absent: null objects, a color or background
 * equal to 16L, and packed units whose type bits are zero. The lerp helpers blend two packed text
 * units. They blend numerically when both units carry a type and otherwise pick one side.
 */
package text

import app.graphics.brush.BrushStyle
import app.graphics.brush.FontWeightValues
import app.graphics.brush.ForegroundStyle
import app.graphics.brush.GraphicsBrush
import app.graphics.brush.SolidColor
import app.graphics.brush.TextDecoration
import app.util4.Logger2
import drawing.DrawStyle
import font.FontFamily
import font.FontStyleSet
import font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import locale.TextIndent
import math.MathUtils
import ui.color.Brush
import app.binding2.ButtonBarBinding
import ui.color.Color2
import ui.color.FieldKey
import ui.color.ShaderBrush
import unit.Checks
import unit.TextUnit
import unit.TextUnitType

public val DefaultFontSize: Long = MathUtils.spOf(14)

public val ZeroFontSize: Long = MathUtils.spOf(0)

/** The default text color when not specified. */
public val DefaultColor: Long = Color2.TextColor

/** The default text [ForegroundStyle] when not specified. */
public val DefaultBrush: ForegroundStyle = Color2.BrushColor.let { color ->
    if (color != 16L) SolidColor(color) else ForegroundStyle.Unspecified
}

/** Merges the given attributes into [base]; returns [base] itself when none of them would change it. */
public fun merge(
    base: SpanStyle,
    color: Long,
    brush: Brush?,
    alpha: Float,
    fontSize: Long,
    fontStyleSet: FontStyleSet?,
    fontFamily: FontFamily?,
    fontSynthesis: FontSynthesis?,
    fontWeight: FontWeight?,
    featureSettings: String?,
    letterSpacing: Long,
    graphicsBrush: GraphicsBrush?,
    textDecoration: TextDecoration?,
    textIndent: TextIndent?,
    background: Long,
    fontWeightValues: FontWeightValues?,
    buttonBarBinding: ButtonBarBinding?,
    changePasswordScreens: ChangePasswordScreens?,
    drawStyle: DrawStyle?
): SpanStyle {
    // The type bits of a packed text unit; zero means the unit is unspecified.
    val fontSizeType = fontSize and 0xff00000000L
    // The negated first group asks whether any of its attributes would change base. The remaining
    // terms require each other attribute to be null, 16L or equal to base. A null brush still
    // counts as a change when the base foreground has a brush. Example: a fontSize equal to
    // base.fontSize, with every other argument null, 16L or zero-typed, returns base itself.
    if (!((fontSizeType != 0L && !TextUnit.areEqual(fontSize, base.fontSize)) ||
            (brush == null && color != 16L && !Color2.areEqual(color, base.foreground.color())) ||
            (fontFamily != null && fontFamily != base.fontFamily) ||
            (fontStyleSet != null && fontStyleSet != base.fontStyleSet) ||
            (fontWeight != null && fontWeight !== base.fontWeight) ||
            ((letterSpacing and 0xff00000000L) != 0L && !TextUnit.areEqual(letterSpacing, base.letterSpacing)) ||
            (fontWeightValues != null && fontWeightValues != base.fontWeightValues) ||
            brush != base.foreground.brush() ||
            (brush != null && alpha != base.foreground.alpha()) ||
            (fontSynthesis != null && fontSynthesis != base.fontSynthesis) ||
            (featureSettings != null && featureSettings != base.featureSettings)) &&
        (graphicsBrush == null || graphicsBrush == base.graphicsBrush) &&
        (textDecoration == null || textDecoration == base.textDecoration) &&
        (textIndent == null || textIndent == base.textIndent) &&
        (background == 16L || Color2.areEqual(background, base.background)) &&
        (buttonBarBinding == null || buttonBarBinding == base.buttonBarBinding) &&
        (changePasswordScreens == null || changePasswordScreens == base.changePasswordScreens) &&
        (drawStyle == null || drawStyle == base.drawStyle)
    ) {
        return base
    }

    var foregroundStyle: ForegroundStyle = ForegroundStyle.Unspecified
    if (brush != null) {
        // A FieldKey brush becomes a solid color after alpha is applied, unless the tinted result
        // is 16L. A ShaderBrush keeps alpha alongside it. Any other Brush leaves the style
        // unspecified.
        when (brush) {
            is FieldKey -> {
                val tinted = Logger2.applyAlpha(brush.color, alpha)
                if (tinted != 16L) {
                    foregroundStyle = SolidColor(tinted)
                }
            }
            is ShaderBrush -> {
                foregroundStyle = BrushStyle(brush, alpha)
            }
        }
    } else if (color != 16L) {
        foregroundStyle = SolidColor(color)
    }

    // Each field takes the given value when it is present and the base value otherwise.
    // changePasswordScreens is the exception: it keeps the base value whenever that value is
    // non-null.
    return SpanStyle(
        base.foreground.merge(foregroundStyle),
        if (fontSizeType == 0L) {
            base.fontSize
        } else {
            fontSize
        },
        fontStyleSet ?: base.fontStyleSet,
        fontFamily ?: base.fontFamily,
        fontSynthesis ?: base.fontSynthesis,
        fontWeight ?: base.fontWeight,
        featureSettings ?: base.featureSettings,
        if ((letterSpacing and 0xff00000000L) == 0L) {
            base.letterSpacing
        } else {
            letterSpacing
        },
        graphicsBrush ?: base.graphicsBrush,
        textDecoration ?: base.textDecoration,
        textIndent ?: base.textIndent,
        if (background == 16L) {
            base.background
        } else {
            background
        },
        fontWeightValues ?: base.fontWeightValues,
        buttonBarBinding ?: base.buttonBarBinding,
        base.changePasswordScreens ?: changePasswordScreens,
        drawStyle ?: base.drawStyle
    )
}

/**
 * A fraction of exactly 0.5 already yields stop.
 */
public fun lerpDiscrete(fraction: Float, start: Any?, stop: Any?): Any? = if (fraction < 0.5) start else stop

public fun lerpTextUnit(a: Long, b: Long, t: Float): Long {
    val typeA = a and 0xff00000000L
    // Numeric blending happens only when both a and b carry type bits, and the result keeps a's
    // type.
    if (typeA != 0L) {
        val typeB = 0xff00000000L and b
        if (typeB != 0L) {
            if (typeA == 0L || typeB == 0L) {
                Checks.fail("Cannot perform operation for Unspecified type.")
            }
            // Both units must share a unit type, otherwise Checks.fail is called with both type
            // names.
            if (!TextUnitType.areEqual(TextUnit.typeOf(a), TextUnit.typeOf(b))) {
                Checks.fail(
                    "Cannot perform operation for " + TextUnitType.describe(TextUnit.typeOf(a)) +
                        " and " + TextUnitType.describe(TextUnit.typeOf(b))
                )
            }
            return MathUtils.pack(
                typeA,
                MathUtils.lerp(TextUnit.valueOf(a), TextUnit.valueOf(b), t)
            )
        }
    }
    // If either unit is unspecified, one side is picked discretely: with a unspecified and t = 0.3
    // the result is a, and at t = 0.5 it is b.
    return (lerpDiscrete(t, TextUnit(a), TextUnit(b)) as TextUnit).packedValue
}
