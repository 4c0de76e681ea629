/*
 * Draws a themed divider. Divider fills in values for an omitted modifier, colour or thickness,
 * decides from the changed and defaultFlags masks whether it may skip, and otherwise calls
 * DividerCore.drawDivider with the per-argument slots reordered. changed holds three-bit slots for
 * modifier (bits 1–3), colour (bits 4–6) and thickness (bits 7–9) plus bit 0. When endRestartGroup
 * returns a scope, a DividerLambda holding the resolved arguments is stored on it; that lambda
 * calls Divider again with those values.
 */
package ui.divider;

import app.di.modules.DividerCore;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import theme.AppThemeKt;

import my.beeline.hub.designsystem.foundation.BorderColors;
import app.theme.colors.MainColors;

public final class DividerKt {
    // defaultFlags: bit 0 = modifier omitted, bit 1 = color omitted, bit 2 = thickness omitted
    public static final void Divider(float f, int changed, int defaultFlags, long color, Composer parentComposer, Modifier modifierParam) {
        ComposerImpl composer = parentComposer.j(157398186);
        int defaultModifier = defaultFlags & 1;
        int dirty;
        Modifier modifier;
        // An omitted modifier gets both low slot bits (6) set without any comparison.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier = modifierParam;
        }
        else if ((changed & 6) == 0) {
            modifier = modifierParam;
            // When the caller supplied no bits for the modifier slot, the result of composer.M
            // picks 4 or 2 for that slot.
            dirty = (composer.M(modifierParam) ? 4 : 2) | changed;
        }
        else {
            modifier = modifierParam;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // An omitted colour short-circuits to 16 without calling composer.f; otherwise
            // composer.f decides between 32 and 16.
            dirty |= (defaultFlags & 2) == 0 && composer.f(color) ? 32 : 16;
        }
        int defaultThickness = defaultFlags & 4;
        if (defaultThickness != 0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x180) == 0) {
            dirty |= composer.c(f) ? 256 : 128;
        }
        // Mask 0x93 checks bit 0 and one bit per slot. Skipping needs exactly 2, 16 and 128 there:
        // dirty 0x92 skips, while 0x94 gives 0x90 and composes.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.w0();
            // If bit 0 of changed is set and composer.f0() returns false, default resolution is
            // skipped and the captured values are reused. A defaulted colour still has its slot
            // bits cleared.
            if ((changed & 1) != 0 && !composer.f0()) {
                composer.skipToGroupEnd();
                if ((defaultFlags & 2) != 0) {
                    dirty &= ~0x70;
                }
            }
            else {
                // Omitted values are resolved here: modifier from Modifier.Companion.a, colour
                // from the theme border default, and thickness 1.
                modifier = defaultModifier != 0 ? Modifier.Companion.a : modifier;
                if ((defaultFlags & 2) != 0) {
                    composer.startReplaceGroup(-570432651);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                    }
                    MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.W(false);
                    BorderColors border = colors.getBorder();
                    // The colour slot is cleared once the colour comes from the theme, so its bits
                    // reach drawDivider as zero.
                    dirty &= ~0x70;
                    color = border.defaultColor;
                }
                if (defaultThickness != 0) {
                    f = 1;
                }
            }
            composer.X();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(157398186, dirty, -1, "my.beeline.hub.designsystem.component.divider.Divider (Divider.kt:14)");
            }
            // Keeps the modifier slot in place, drops bit 0, and swaps the colour and thickness
            // slots. For example, 0x2|0x20|0x100 becomes 0x2|0x20|0x100 with thickness now in bits
            // 4–6 and colour in bits 7–9.
            DividerCore.drawDivider(f, dirty & 0xe | dirty >> 3 & 0x70 | dirty << 3 & 0x380, 0, color, composer, modifier);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved thickness, colour and modifier together with the caller's
            // original changed and defaultFlags.
            scope.d = new DividerLambda(f, changed, defaultFlags, color, modifier);
        }
    }
}
