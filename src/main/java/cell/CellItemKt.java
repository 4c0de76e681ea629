/*
 * Draws one cell as a Surface clipped to a shape, with the row content built by an InitiumCellItem
 * lambda. CellItem first folds each parameter's change state into two flag words, dirty and
 * dirty1. When both words match the fixed skip patterns and the composer allows skipping, the body
 * is skipped. Otherwise defaulted parameters are filled in, some from theme locals (shape, depth,
 * color), and the Surface is emitted. Finally a CellItemContent is registered with the restart
 * scope so that Compose can call CellItem again with the resolved arguments.
 */
package cell;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import app.designsystem.theme.DepthKt;
import app.designsystem.theme.Shapes;
import app.designsystem.theme.ThemeDefaults;
import app.theme.colors.MainColors;
import theme.AppThemeKt;
import app.ui.surface.SurfaceKt;

import modifiers.ClipModifiers;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CellItemKt {
    /**
     * Bits of defaults ask for a parameter's default: 1 modifier, 4 leading, 8 trailing, 16
     * subtitle, 128 shape, 256 depth, 512 onClick, 1024 color, 2048 enabled. Title has no default
     * bit and must always be given.
     */
    public static final void CellItem(Modifier modifier, String title, Function2 leadingContent, Function2 trailingContent, String subtitle, Shape shape, int depth, Function0 onClick, long color, boolean enabled, Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-506869252);
        int modifierDefault = defaults & 1;
        int flags;
        Modifier modifier1 = modifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets fixed bits and is never compared. Otherwise the caller's
            // bits are kept if already set, and if not, changedInstance chooses 4 (changed) or 2
            // (unchanged).
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (composerImpl.changedInstance(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.changedInstance(title) ? 32 : 16;
        }
        int leadingDefault = defaults & 4;
        Function2 leading = leadingContent;
        if (leadingDefault != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= composerImpl.changed(leadingContent) ? 256 : 128;
        }
        int trailingDefault = defaults & 8;
        Function2 trailing = trailingContent;
        if (trailingDefault != 0) {
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= composerImpl.changed(trailingContent) ? 2048 : 1024;
        }
        int subtitleDefault = defaults & 16;
        if (subtitleDefault != 0) {
            flags |= 24576;
        } else if ((changed & 24576) == 0) {
            flags |= composerImpl.changedInstance(subtitle) ? 16384 : 8192;
        }
        int dirty = flags | 1769472;
        Shape shape1 = shape;
        if ((changed & 12582912) == 0) {
            int shapeFlags;
            // Shape is compared only when it is not defaulted. A defaulted shape gets the same
            // bits as an unchanged one.
            if ((defaults & 128) == 0) {
                shapeFlags = composerImpl.changedInstance(shape) ? 8388608 : 4194304;
            } else {
                shapeFlags = 4194304;
            }
            dirty |= shapeFlags;
        }
        if ((changed & 100663296) == 0) {
            // Depth follows the same rule as shape: it is compared only when not defaulted, and
            // the unchanged value is used otherwise.
            dirty |= (defaults & 256) == 0 && composerImpl.e(depth) ? 67108864 : 33554432;
        }
        int onClickDefault = defaults & 512;
        if (onClickDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composerImpl.changed(onClick) ? 536870912 : 268435456;
        }
        // dirty1 is the second flag word and holds color and enabled. Color is compared only when
        // not defaulted, like shape and depth.
        int dirty1 = changed1 | ((defaults & 1024) == 0 && composerImpl.f(color) ? 4 : 2);
        int enabledDefault = defaults & 2048;
        if (enabledDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composerImpl.a(enabled) ? 32 : 16;
        }
        String subtitle1;
        Function0 onClick1;
        // When both words match the fixed skip patterns and the composer allows skipping, nothing
        // is redrawn, and the caller's subtitle and onClick are kept for the restart lambda.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            subtitle1 = subtitle;
            onClick1 = onClick;
        } else {
            composerImpl.w0();
            boolean enabled1;
            // On this path the defaults are not recomputed. The group is skipped to its end, and
            // the shape, depth and color bits are cleared for any of those that were defaulted, so
            // the incoming values are reused as given.
            if ((changed & 1) != 0 && !composerImpl.f0()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 128) != 0) {
                    dirty &= -29360129;
                }
                if ((defaults & 256) != 0) {
                    dirty &= -234881025;
                }
                subtitle1 = subtitle;
                onClick1 = onClick;
                enabled1 = enabled;
                if ((defaults & 1024) != 0) {
                    dirty1 &= -15;
                }
            } else {
                // On a normal run each defaulted parameter is resolved here: modifier to the plain
                // Modifier, and leading, trailing, subtitle and onClick to null.
                if (modifierDefault != 0) {
                    modifier1 = Modifier.Companion;
                }
                if (leadingDefault != 0) {
                    leading = null;
                }
                if (trailingDefault != 0) {
                    trailing = null;
                }
                if (subtitleDefault != 0) {
                    subtitle1 = null;
                } else {
                    subtitle1 = subtitle;
                }
                // enabled1 starts as false and takes the argument only when enabled is not
                // defaulted, so a cell with bit 2048 set is disabled.
                enabled1 = false;
                if ((defaults & 128) != 0) {
                    composerImpl.startReplaceGroup(-125588833);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-125588833, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-shapes> (InitiumTheme.kt:111)");
                    }
                    Shapes shapes = (Shapes) composerImpl.consume(ThemeDefaults.defaultComposition);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composerImpl.W(false);
                    // A defaulted shape becomes the theme's medium shape, and its shape bits are
                    // then cleared.
                    shape1 = shapes.medium;
                    dirty &= -29360129;
                }
                if ((defaults & 256) != 0) {
                    // Depth must be resolved before color, because the color default below is read
                    // at this depth. For example, with bits 256 and 1024 both set, the LocalDepth
                    // value picks the background level.
                    depth = ((Number) composerImpl.consume(DepthKt.LocalDepth)).intValue();
                    dirty &= -234881025;
                }
                if (onClickDefault != 0) {
                    onClick1 = null;
                } else {
                    onClick1 = onClick;
                }
                if ((defaults & 1024) != 0) {
                    composerImpl.startReplaceGroup(-570432651);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                    }
                    MainColors mainColors = (MainColors) composerImpl.consume(AppThemeKt.getLocalAppColors());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    enabled1 = false;
                    composerImpl.W(false);
                    // A defaulted color is taken from the primary background levels at the
                    // resolved depth, and the color bits in dirty1 are cleared afterwards.
                    color = DepthKt.atDepth(mainColors.getBackground().primary.levels, depth, composerImpl, (dirty >> 21) & 112);
                    dirty1 &= -15;
                }
                if (enabledDefault == 0) {
                    enabled1 = enabled;
                }
            }
            composerImpl.X();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-506869252, dirty, dirty1, "my.beeline.hub.designsystem.component.cell.InitiumCellItem (CellItem.kt:40)");
            }
            // The content lambda is remembered under a fixed key, so the Surface gets a stable
            // instance that captures the resolved color, click handler, slots, enabled state,
            // title and subtitle.
            SurfaceKt.Surface(ClipModifiers.clip(modifier1, shape1), null, depth, 0L, 0L, null, 0.0f,
                    ComposableLambdaKt.rememberComposableLambda(1112507351, true, new InitiumCellItem(color, onClick1, leading, trailing, enabled1, title, subtitle1), composerImpl, 54),
                    composerImpl, ((dirty >> 18) & 896) | 12582912, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // enabled is replaced with the resolved value so that the restart lambda replays what
            // was actually drawn. On the skip path it keeps the argument.
            enabled = enabled1;
        }
        y0_2 scope = composerImpl.endRestartGroup();
        // Only when a scope comes back is a CellItemContent stored in it, holding the resolved
        // arguments together with the original flag words and defaults mask.
        if (scope != null) {
            scope.d = new CellItemContent(modifier1, title, leading, trailing, subtitle1, shape1, depth, onClick1, color, enabled, changed, changed1, defaults);
        }
    }
}
