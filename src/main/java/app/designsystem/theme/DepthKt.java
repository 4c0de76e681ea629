/*
 * Provides a depth composition local and picks a surface colour by depth. atDepth maps a nesting
 * depth onto the three colour levels of SurfaceOnLevelColors inside its own replace group.
 */
package app.designsystem.theme;

import app.theme.colors.SurfaceOnLevelColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.m1_2;

public final class DepthKt {
    public static final m1_2 localDepth;

    static {
        depth.DepthFactory depthFactory = new depth.DepthFactory(5);
        localDepth = new m1_2<>(depthFactory);
    }

    /**
     * Depth 0 gives lvl1, an odd depth gives lvl2 and any other depth gives lvl3: depth 3 gives
     * lvl2 and depth 4 gives lvl3. Java keeps the sign on the remainder, so depth -1 gives -1 % 2
     * == -1, which is not 1 and falls to lvl3.
     */
    public static final long atDepth(SurfaceOnLevelColors surfaceOnLevelColors, int depth, Composer composer, int changed) {
        long color;
        // Every path reaches the endReplaceGroup below, so the group always closes; trace start
        // and end run only while tracing is active.
        composer.startReplaceGroup(234783957);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(234783957, changed, -1, "my.beeline.hub.designsystem.foundation.atDepth (LocalDepth.kt:16)");
        }
        if (depth == 0) {
            color = surfaceOnLevelColors.getLvl1();
        } else {
            color = depth % 2 == 1 ? surfaceOnLevelColors.getLvl2() : surfaceOnLevelColors.getLvl3();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }
}
