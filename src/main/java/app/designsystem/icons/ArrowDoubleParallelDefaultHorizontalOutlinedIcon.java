/*
 * Supplies the outlined double horizontal arrow icon as a Painter for Compose. It takes only the
 * Composer and passes 0 as the changed mask to the trace.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ArrowDoubleParallelDefaultHorizontalOutlinedIcon {
    public static final Painter getArrowDoubleParallelDefaultHorizontalOutlined(Composer composer) {
        // Opens a replace group keyed by this constant; the matching endReplaceGroup comes after
        // the painter is loaded.
        composer.startReplaceGroup(1972842515);
        // Tracing starts and ends only while a trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1972842515, 0, -1, "my.beeline.hub.designsystem.icons.<get-ArrowDoubleParallelDefaultHorizontalOutlined> (ArrowsArrowDoubleParallelDefaultHorizontalOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_double_parallel_default_horizontal_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
