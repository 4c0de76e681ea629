/*
 * Gives the filled exclamation-mark triangle as a Painter for Compose, reading the drawable
 * resource inside a replace group.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ExclamationMarkTriangleFilledIcon {
    public static final Painter getExclamationMarkTriangleFilled(Composer composer) {
        composer.startReplaceGroup(-239324413);
        // Trace calls run only while a trace is in progress. The start event reports a changed
        // mask of 0 because this getter takes no such argument.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-239324413, 0, -1, "my.beeline.hub.designsystem.icons.<get-ExclamationMarkTriangleFilled> (MarkExclamationMarkTriangleFilled.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_exclamation_mark_triangle_filled, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
