/*
 * Returns the outlined exclamation-mark triangle drawable as a Compose Painter. The body sits
 * between startReplaceGroup and endReplaceGroup.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ExclamationMarkTriangleOutlinedIcon {
    public static final Painter getExclamationMarkTriangleOutlined(Composer composer, int changed) {
        composer.startReplaceGroup(65883971);
        if (ComposerKt.isTraceInProgress()) {
            // The caller's changed mask is logged with the trace start but not passed on;
            // painterResource gets 0.
            ComposerKt.traceEventStart(65883971, changed, -1, "my.beeline.hub.designsystem.icons.<get-ExclamationMarkTriangleOutlined> (MarkExclamationMarkTriangleOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_exclamation_mark_triangle_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Skipping this call would leave the group opened above unclosed in the composer.
        composer.endReplaceGroup();
        return painter;
    }
}
