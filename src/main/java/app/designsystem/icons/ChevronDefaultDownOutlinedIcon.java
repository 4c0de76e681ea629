/*
 * Returns the outlined downward chevron as a Painter, wrapping the resource load in a replace
 * group and optional trace events.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ChevronDefaultDownOutlinedIcon {
    public static final Painter getChevronDefaultDownOutlined(Composer composer, int changed) {
        composer.startReplaceGroup(1748419951);
        if (ComposerKt.isTraceInProgress()) {
            // The caller's changed bits are reported only to the trace; painterResource never sees
            // them and is always passed 0.
            ComposerKt.traceEventStart(1748419951, changed, -1, "my.beeline.hub.designsystem.icons.<get-ChevronDefaultDownOutlined> (ArrowsChevronDefaultDownOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_chevron_default_down_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the start before the painter is handed back.
        composer.endReplaceGroup();

        return painter;
    }
}
