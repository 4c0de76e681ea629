/*
 * Returns the outlined right chevron as a Painter drawn from a drawable resource, loaded inside
 * its own Compose replace group.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ChevronDefaultRightOutlinedIcon {
    public static final Painter getChevronDefaultRightOutlined(Composer composer) {
        composer.startReplaceGroup(2094433879);
        if (ComposerKt.isTraceInProgress()) {
            // The trace start and end are each emitted only while ComposerKt reports a trace in
            // progress, and the start uses a changed mask of 0.
            ComposerKt.traceEventStart(2094433879, 0, -1, "my.beeline.hub.designsystem.icons.<get-ChevronDefaultRightOutlined> (ArrowsChevronDefaultRightOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_chevron_default_right_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
