/*
 * Returns the outlined single-SIM icon as a Painter for Compose, loading the drawable inside a
 * replace group opened on the given Composer.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class SIMSingleOutlinedIcon {
    public static final Painter getSIMSingleOutlined(Composer composer) {
        composer.startReplaceGroup(1094056382);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing is optional and bracketed by matching isTraceInProgress checks, and the
            // start reports a changed mask of 0.
            ComposerKt.traceEventStart(1094056382, 0, -1, "my.beeline.hub.designsystem.icons.<get-SIMSingleOutlined> (TelecomSIMSingleOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_sim_single_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
