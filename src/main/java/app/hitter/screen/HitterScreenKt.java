/*
 * Composable that draws a full-width Surface in the background colour, with the shared
 * hitterLambda as its content. It skips when nothing changed and the composer allows skipping. In
 * both cases it registers a restart block on its scope.
 */
package app.hitter.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import graphics.Color2;

import recompose.HitterScreenUpdate;

import app.ui.surface.SurfaceKt;

public final class HitterScreenKt {
    public static final void HitterScreen(Modifier.Companion modifier, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(203647337);
        // OR-ing 6 sets bits 1 and 2, so dirty & 3 is 2 unless bit 0 of changed is set. changed 0
        // gives 6 & 3 = 2 and may skip; changed 1 gives 7 & 3 = 3 and always composes.
        int dirty = changed | 6;
        Modifier.Companion modifier2;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            modifier2 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(203647337, dirty, -1, "my.beeline.hub.ui.showcase.feature.hitter.HitterComposeScreen (HitterComposeScreen.kt:17)");
            }
            SurfaceKt.Surface(SizeKt.fillMaxWidth(modifier2, 1.0f), null, 0, Color2.background, 0L, null, 0.0f, HitterSingletons.hitterLambda, composerImpl, 12585984, 118);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HitterScreenUpdate(changed, 2, modifier2));
        }
    }
}
