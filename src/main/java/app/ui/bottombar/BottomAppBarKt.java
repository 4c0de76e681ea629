/*
 * Composable bottom app bar that fills in default values and then draws through
 * AppBar.bottomAppBar. It records which arguments changed in a $dirty mask and skips the whole
 * body when nothing relevant changed. When contentColor is not supplied, it is taken from the
 * theme's primary label color; when elevation is not supplied, it comes from AppBarDefaults. At
 * the end, it registers a BottomAppBarUpdater so that the runtime can call it again with the same
 * arguments.
 */
package app.ui.bottombar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import appbar.AppBar;
import androidx.compose.material.AppBarDefaults;

import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;

import theme.AppThemeKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.graphics.Shape;

public final class BottomAppBarKt {
    public static final void BottomAppBar(Modifier modifier, long color, long contentColor, float elevation, Shape shape, ComposableLambda content, Composer composer, int $changed, int $default) {
        ComposerImpl startRestartGroup = composer.startRestartGroup(583655356);
        // Each argument has a three-bit slot: the modifier slot gets 4 if it changed or 2 if not,
        // the color slot gets 32 or 16, and 0xc80 is a fixed value ORed into the contentColor and
        // shape slots.
        int $dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | $changed | (startRestartGroup.changed(color) ? 32 : 16) | 0xc80;
        if (($changed & 0x6000) == 0) {
            int elevationFlags;
            // Elevation counts as changed (16384) only when it was passed explicitly and differs
            // from the last call; a defaulted elevation always marks its slot with 8192.
            if (($default & 0x10) == 0 && startRestartGroup.changed(elevation)) {
                elevationFlags = 16384;
            } else {
                elevationFlags = 8192;
            }
            $dirty |= elevationFlags;
        }
        // The mask keeps bit 0 and the "unchanged" bit of each slot, so equality with 599186 means
        // bit 0 is clear and each checked slot reported no change; for example, modifier 2, color
        // 16 and elevation 8192 all match.
        if ((0x92493 & $dirty) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            int finalDirty;
            // Bit 0 is set by BottomAppBarUpdater's replay; while the defaults are still valid,
            // the contentColor and elevation stored from the earlier run are kept rather than
            // recomputed, and only their dirty slots are cleared.
            if (($changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                finalDirty = $dirty & ~0x380;
                if (($default & 0x10) != 0) {
                    finalDirty = $dirty & ~0xe380;
                }
            } else {
                // Defaults: content color from the theme, elevation from the app bar defaults
                startRestartGroup.N(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651,
                            6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors mainColors = (MainColors) startRestartGroup.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                startRestartGroup.W(false);
                LabelColors labelColors = mainColors.getLabel();
                // Clearing 0x380 drops the contentColor slot, and 0xe380 also drops the elevation
                // slot, because a computed default has no meaningful change state from the caller.
                finalDirty = $dirty & ~0x380;
                if (($default & 0x10) != 0) {
                    elevation = AppBarDefaults.elevation;
                    finalDirty = $dirty & ~0xe380;
                }
                // contentColor falls back to the theme's primary label color only when bit 0x4
                // of $default marks it as not supplied.
                if (($default & 0x4) != 0) {
                    contentColor = labelColors.getPrimary();
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(583655356, finalDirty, -1,
                        "my.beeline.hub.designsystem.component.appBar.BottomAppBar (BottomAppBar.kt:21)");
            }
            // Masking with 0x3ffffe removes bit 0 and keeps the parameter slots up to bit 21
            // before they are passed to the inner bar.
            AppBar.bottomAppBar(elevation, finalDirty & 0x3ffffe, color, contentColor, content, startRestartGroup, modifier, shape);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        y0_2 endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The updater stores contentColor and elevation after defaults were resolved, together
            // with the original $default, so on a replay with bit 0 set the same values are
            // reused.
            endRestartGroup.d = new BottomAppBarUpdater(modifier, color, contentColor, elevation, shape, content, $changed, $default);
        }
    }
}
