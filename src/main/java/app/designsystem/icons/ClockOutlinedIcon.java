/*
 * Loads the outlined clock drawable as a Compose Painter. It can only be called from composition,
 * since it drives the given Composer directly.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ClockOutlinedIcon {
    public static final Painter getClockOutlined(Composer composer) {
        composer.startReplaceGroup(563548943);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(563548943, 0, -1, "my.beeline.hub.designsystem.icons.<get-ClockOutlined> (TimeClockOutlined.kt:8)");
        }

        // The painter comes from the drawable id, with 0 passed as its changed mask.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_clock_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // The group closes after the trace end, so the nesting mirrors the opening order.
        composer.endReplaceGroup();
        return painter;
    }

}
