/*
 * Renders a themed switch. InitiumSwitch works out change bits for each argument and fills in
 * defaults for modifier, enabled and colors. It then copies the sixteen colors of an
 * InitiumSwitchColors into an H1_2 and passes them, with the other arguments, to
 * androidx.compose.material3.e_2.a. initiumSwitchColors builds the default InitiumSwitchColors
 * from MainColors and BrandColors, obtained by passing the AppColors.LocalColors and
 * ThemeFactory.LocalAppColors keys to composer.m. Whether the body runs or is skipped,
 * InitiumSwitch ends by storing an InitiumSwitchLambda with its arguments on the scope from
 * composerImpl.Y().
 */
package app.designsystem.controls;

import B0.H1_2;
import Y0.M_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import app.compose.ComposeGroups;
import app.theme.colors.ActionStateColors;
import app.theme.colors.LabelColors;
import app.theme.colors.LabelOnColors;
import app.theme.colors.MainColors;
import app.util.StateUtils;
import app.theme.colors.BrandColors;
import brand.ThemeSystem;
import kotlin.jvm.functions.Function1;
import theme2.AppColors;
import theme2.ThemeFactory;

public final class SwitchKt {
    /**
     * changed holds bit 0 plus a 3-bit slot for each parameter from bit 1: checked at bits 1-3,
     * onCheckedChange 4-6, modifier 7-9, enabled 13-15 and colors 19-21. defaults uses bit 2 for
     * modifier, bit 4 for enabled and bit 6 for colors.
     */
    public static final void InitiumSwitch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            j0.j interactionSource, InitiumSwitchColors colors, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = composer.j(-1835756633);
        int dirty;
        // When the caller left the checked slot at zero, it is filled here with 4 if
        // composerImpl.a(checked) is true and 2 otherwise, then OR'ed with the rest of changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.a(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.A(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        // A defaulted modifier writes 0b011 into its slot (0x180), which has the slot's lowest bit
        // set and so never blocks the skip test below.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.M(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Slot 3 (bits 10-12) is always set to 0b011, and no argument feeds it.
        int dirty1 = dirty | 0xc00;
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            // 0x6c00 puts 0b011 in enabled's slot and also in slot 3.
            dirty1 = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirty1 |= composerImpl.a(enabled) ? 16384 : 8192;
        }
        // Slot 5 (bits 16-18) is likewise fixed at 0b011.
        int dirty2 = dirty1 | 0x30000;
        InitiumSwitchColors colors2;
        if ((0x180000 & changed) == 0) {
            int colorsBits;
            // The colors slot gets 0x100000 (slot value 0b010) when composerImpl.M(colors) is
            // true. It gets 0x80000 (0b001) when that call is false or when colors is defaulted.
            if ((defaults & 0x40) == 0) {
                colors2 = colors;
                if (composerImpl.M(colors)) {
                    colorsBits = 1048576;
                } else {
                    colorsBits = 524288;
                }
            } else {
                colors2 = colors;
                colorsBits = 524288;
            }
            dirty2 |= colorsBits;
        } else {
            colors2 = colors;
        }
        j0.j interactionSource2;
        // 0x92493 selects bit 0 plus the lowest bit of each of the seven slots, and 599186
        // (0x92492) requires all those slot bits set with bit 0 clear. For example, a checked slot
        // holding 4 leaves bit 1 clear, so the body runs. The body also runs whenever
        // composerImpl.k() returns false.
        if ((0x92493 & dirty2) == 599186 && composerImpl.k()) {
            composerImpl.F();
            interactionSource2 = interactionSource;
        } else {
            composerImpl.w0();
            // With bit 0 of changed set and composerImpl.f0() false, no defaults are filled in and
            // the passed values stand. Only the colors slot is cleared if colors was defaulted.
            if ((changed & 1) != 0 && !composerImpl.f0()) {
                composerImpl.F();
                if ((defaults & 0x40) != 0) {
                    dirty2 &= ~0x380000;
                }
                interactionSource2 = interactionSource;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.a_2.a;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                // When composerImpl.y() returns Composer.a_2.a, StateUtils.createHolder makes a
                // new holder; otherwise the returned value itself is used as the holder.
                composerImpl.N(1849434622);
                Object remembered = composerImpl.y();
                interactionSource2 = (j0.j) (remembered == Composer.a_2.a ? StateUtils.createHolder(composerImpl) : remembered);
                composerImpl.W(false);
                // Default colors come from initiumSwitchColors. Bits 19-21 are then zeroed, so the
                // colors slot no longer carries the caller's change state.
                if ((defaults & 0x40) != 0) {
                    colors2 = initiumSwitchColors(composerImpl);
                    dirty2 &= ~0x380000;
                }
            }
            composerImpl.X();
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.component.controls.InitiumSwitch (Switch.kt:155)",
                        -1835756633, dirty2, -1);
            }
            // dirty2 >> 18 & 0xe moves the colors slot from bits 19-21 down to bits 1-3. For
            // example, a colors slot of 0x100000 becomes 4.
            int colorsChanged = dirty2 >> 18 & 0xe;
            // Maps the Initium colors onto the material switch colors.
            composerImpl.N(1653461970);
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.component.controls.InitiumSwitchColors.toMaterialColors (Switch.kt:45)",
                        1653461970, colorsChanged, -1);
            }
            if (ComposerKt.h()) {
                ComposerKt.l("androidx.compose.material3.SwitchDefaults.colors (Switch.kt:369)",
                        1937926421, 0, 0);
            }
            // The sixteen fields go to H1_2 in four groups: checked, unchecked, disabled checked,
            // disabled unchecked. Each group has four values, in the order thumb, track, border,
            // icon.
            long disabledUncheckedThumbColor = colors2.disabledUncheckedThumbColor;
            long disabledUncheckedTrackColor = colors2.disabledUncheckedTrackColor;
            long checkedThumbColor = colors2.checkedThumbColor;
            long checkedTrackColor = colors2.checkedTrackColor;
            long checkedBorderColor = colors2.checkedBorderColor;
            long checkedIconColor = colors2.checkedIconColor;
            long uncheckedThumbColor = colors2.uncheckedThumbColor;
            long uncheckedTrackColor = colors2.uncheckedTrackColor;
            long uncheckedBorderColor = colors2.uncheckedBorderColor;
            long uncheckedIconColor = colors2.uncheckedIconColor;
            long disabledCheckedThumbColor = colors2.disabledCheckedThumbColor;
            long disabledCheckedTrackColor = colors2.disabledCheckedTrackColor;
            long disabledCheckedBorderColor = colors2.disabledCheckedBorderColor;
            long disabledCheckedIconColor = colors2.disabledCheckedIconColor;
            long disabledUncheckedBorderColor = colors2.disabledUncheckedBorderColor;
            long disabledUncheckedIconColor = colors2.disabledUncheckedIconColor;
            H1_2 materialColors = new H1_2(checkedThumbColor, checkedTrackColor, checkedBorderColor, checkedIconColor,
                    uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor,
                    disabledCheckedThumbColor, disabledCheckedTrackColor, disabledCheckedBorderColor,
                    disabledCheckedIconColor, disabledUncheckedThumbColor, disabledUncheckedTrackColor,
                    disabledUncheckedBorderColor, disabledUncheckedIconColor);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            composerImpl.W(false);
            // 0xfffe & dirty2 keeps slots 0-4 without bit 0. dirty2 << 3 & 0x380000 moves slot 5
            // into bits 19-21; slot 5 always holds 0b011, so those bits come out as 0x180000.
            androidx.compose.material3.e_2.a(checked, onCheckedChange, modifier2, enabled, materialColors, interactionSource2,
                    composerImpl, 0xfffe & dirty2 | dirty2 << 3 & 0x380000);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        // Reached from both the skipped and the executed path. It stores an InitiumSwitchLambda
        // with the current modifier2, enabled, interactionSource2 and colors2 plus the original
        // changed and defaults. Nothing is stored when Y() returns null.
        y0_2 scope = composerImpl.Y();
        if (scope != null) {
            scope.d = new InitiumSwitchLambda(checked, onCheckedChange, modifier2, enabled, interactionSource2, colors2,
                    changed, defaults);
        }
    }

    /**
     * MainColors is fetched six times with AppColors.LocalColors and BrandColors twice with
     * ThemeFactory.LocalAppColors, each fetch followed by composer.H(). Only when
     * ComposeGroups.startGroupsAndTrace returns true is ComposerKt.l called for the first group.
     * The result holds sixteen values, and eight of them are M_2.i.
     */
    public static final InitiumSwitchColors initiumSwitchColors(Composer composer) {
        if (ComposeGroups.startGroupsAndTrace(-1578542429, composer, -570432651)) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)",
                    -570432651, 6, -1);
        }
        m1_2 localColors = AppColors.LocalColors;
        MainColors mainColors = (MainColors) composer.m(localColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        LabelOnColors labelOn = mainColors.label.on;
        composer.N(1200712457);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)",
                    1200712457, 6, -1);
        }
        m1_2 localBrandColors = ThemeFactory.LocalAppColors;
        BrandColors brandColors = (BrandColors) composer.m(localBrandColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        ThemeSystem brandPrimary = brandColors.palette.primary;
        long transparent = M_2.i;
        composer.N(-570432651);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)",
                    -570432651, 6, -1);
        }
        MainColors mainColors1 = (MainColors) composer.m(localColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        LabelColors label = mainColors1.label;
        composer.N(-570432651);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)",
                    -570432651, 6, -1);
        }
        MainColors mainColors2 = (MainColors) composer.m(localColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        ActionStateColors pressedColor = mainColors2.action.pressedColor;
        composer.N(-570432651);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)",
                    -570432651, 6, -1);
        }
        MainColors mainColors3 = (MainColors) composer.m(localColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        LabelOnColors labelOn1 = mainColors3.label.on;
        composer.N(1200712457);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)",
                    1200712457, 6, -1);
        }
        BrandColors brandColors1 = (BrandColors) composer.m(localBrandColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        // Three disabled values come from M_2.b with factor 0.4F, applied to the brand accent, the
        // secondary label color and the default pressed color.
        long brandDisabled = M_2.b(brandColors1.palette.primary.accent, 0.4F);
        composer.N(-570432651);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)",
                    -570432651, 6, -1);
        }
        MainColors mainColors4 = (MainColors) composer.m(localColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        long secondaryDisabled = M_2.b(mainColors4.label.secondary, 0.4F);
        composer.N(-570432651);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)",
                    -570432651, 6, -1);
        }
        MainColors mainColors5 = (MainColors) composer.m(localColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        long pressedDisabled = M_2.b(mainColors5.action.pressedColor.defaultColor, 0.4F);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.component.controls.initiumSwitchColors (Switch.kt:127)",
                    -1578542429, 0, 0);
        }
        // The first eight values are: on-label inverse, brand accent, two M_2.i, secondary label,
        // pressed default, two M_2.i. The last eight repeat that layout, with brand accent,
        // secondary and pressed replaced by their 0.4F versions.
        InitiumSwitchColors initiumSwitchColors = new InitiumSwitchColors(labelOn.inverse, brandPrimary.accent, transparent,
                transparent, label.secondary, pressedColor.defaultColor, transparent, transparent, labelOn1.inverse,
                brandDisabled, transparent, transparent, secondaryDisabled, pressedDisabled, transparent, transparent);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return initiumSwitchColors;
    }
}
