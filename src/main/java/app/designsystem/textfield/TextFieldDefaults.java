/*
 * Builds a default TextFieldColors from the theme inside a composition. colors consumes the theme
 * local once per value it needs, each read in its own replace group, and pulls label, surface and
 * border colors from it; three caller colors stand unless a defaults bit swaps in the theme or
 * brand value. A few theme values then fill all twenty-two slots, so many slots share one value.
 * Three static float widths sit alongside.
 */
package app.designsystem.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerKt;

import app.theme.colors.BrandColors;

import my.beeline.hub.designsystem.foundation.BorderColors;
import app.theme.colors.LabelColors;
import palette.ThemeColors;

import theme.BrandColorsLocal;
import theme.ThemeColorsLocal;


public final class TextFieldDefaults {
    public static final float disabledIndicatorWidth;
    public static final float focusedIndicatorWidth;
    public static final float unfocusedIndicatorWidth;

    static {
        // The int literals are cast to float, so the widths are exactly 4.0, 2.0 and 1.0, widest
        // when focused.
        focusedIndicatorWidth = (float) 4;
        unfocusedIndicatorWidth = (float) 2;
        disabledIndicatorWidth = (float) 1;
    }

    // Bits 4, 8 and 0x100 of defaults take the disabled, background and focused indicator colors from the theme.
    public static TextFieldColors colors(long disabledColor, long backgroundColor, long focusedIndicatorColor, Composer composer, int changed, int defaults) {
        // The function's own group and trace come first; the return closes them.
        composer.startReplaceGroup(465552851);
        // Every trace call is guarded by isTraceInProgress, so with tracing off only the group
        // calls and theme reads run; changed reaches only the trace calls and alters no color.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(465552851, changed, -1, "app.designsystem.textfield.TextFieldDefaults.colors (TextFieldDefaults.kt)");
        }
        // Every theme read is wrapped in startReplaceGroup and endReplaceGroup with the same key.
        // Each read must keep its own group, because conditional reads change the group structure
        // between recompositions.
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        // The theme local is fetched once and reused for each later theme read; only the brand
        // read uses another local.
        ProvidableCompositionLocal localColors = ThemeColorsLocal.value;
        // consume yields the value from the nearest provider of the local; from this read only the
        // primary label color is used, as textColor.
        ThemeColors textTheme = (ThemeColors) composer.consume(localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This closes the theme group opened with key -570432651; each start must pair with
        // exactly one end.
        composer.endReplaceGroup();
        LabelColors textLabels = textTheme.label;
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        // This read supplies only cursorColor, again the primary label color.
        ThemeColors cursorTheme = (ThemeColors) composer.consume(localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        LabelColors cursorLabels = cursorTheme.label;
        // With bit 4 clear the caller's disabledColor is kept; e.g. defaults 0x108 keeps it but
        // takes the background and focused indicator from the theme.
        if ((defaults & 4) != 0) {
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            ThemeColors disabledTheme = (ThemeColors) composer.consume(localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            disabledColor = disabledTheme.label.disabled;
        }
        if ((defaults & 8) != 0) {
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            ThemeColors backgroundTheme = (ThemeColors) composer.consume(localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The only surface value read here, the primary normal background.
            backgroundColor = backgroundTheme.surface.primary.normal.background;
        }
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        ThemeColors iconTheme = (ThemeColors) composer.consume(localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // iconLabels, labelLabels and placeholderLabels each give a secondary label color;
        // iconColor later fills four icon slots and labelColor three label slots.
        LabelColors iconLabels = iconTheme.label;
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        ThemeColors labelTheme = (ThemeColors) composer.consume(localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        LabelColors labelLabels = labelTheme.label;
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        ThemeColors placeholderTheme = (ThemeColors) composer.consume(localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        LabelColors placeholderLabels = placeholderTheme.label;
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        ThemeColors indicatorTheme = (ThemeColors) composer.consume(localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // Border colors come from two reads: this one for the regular color, a later one for the
        // error color.
        BorderColors indicatorBorders = indicatorTheme.border;
        // Bit 0x100 is the only path that reads the brand local, under its own group key; with it
        // clear the caller's focusedIndicatorColor goes into the result as passed.
        if ((defaults & 0x100) != 0) {
            composer.startReplaceGroup(1200712457);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200712457, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)");
            }
            BrandColors brandColors = (BrandColors) composer.consume(BrandColorsLocal.value);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            focusedIndicatorColor = brandColors.accent.indicator.color;
        }
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        ThemeColors errorTheme = (ThemeColors) composer.consume(localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // Only errorIndicatorColor takes this error border; every other error slot gets the same
        // value as its normal counterpart.
        BorderColors errorBorders = errorTheme.border;
        // A second trace event opens under the function key, so the two traceEventEnd calls before
        // returning close this one and the one opened at entry.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(465552851, 0, changed, "my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault.colors (TextField.kt:193)");
        }
        // The getters and the regular border are read only now, after all group calls, and each
        // value is then reused across several slots.
        long textColor = textLabels.getPrimary();
        long iconColor = iconLabels.getSecondary();
        long labelColor = labelLabels.getSecondary();
        long indicatorColor = indicatorBorders.regular;
        // Positional longs in TextFieldColors constructor order: disabledColor fills five slots,
        // the regular border three, and textColor doubles as errorCursorColor.
        TextFieldColors textFieldColors = new TextFieldColors(textColor, cursorLabels.getPrimary(), textColor, disabledColor,
                backgroundColor, iconColor, disabledColor, iconColor, iconColor, disabledColor, iconColor, labelColor,
                labelColor, disabledColor, labelColor, placeholderLabels.getSecondary(), disabledColor, indicatorColor,
                indicatorColor, errorBorders.error, focusedIndicatorColor, indicatorColor);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            ComposerKt.traceEventEnd();
        }
        // This closes the function's own group opened at the start. Returning without it would
        // leave the composer unbalanced.
        composer.endReplaceGroup();
        // A new instance is built on every call; TextFieldColors.equals lets callers compare
        // results by value.
        return textFieldColors;
    }
}
