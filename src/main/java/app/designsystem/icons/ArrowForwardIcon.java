/*
 * Loads the forward-arrow drawable as a Compose Painter inside a replace group, so it can only run
 * during composition.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ArrowForwardIcon {
    public static final Painter getArrowForward(Composer composer) {
        composer.startReplaceGroup(983241158);
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are emitted only while a composition trace is running, and the end
            // event is guarded by the same check.
            ComposerKt.traceEventStart(983241158, 0, -1, "my.beeline.hub.designsystem.icons.<get-ArrowForward> (ArrowForward.kt:12)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_forward, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
