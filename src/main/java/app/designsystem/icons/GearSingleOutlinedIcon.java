/*
 * Returns the outlined gear icon as a Painter, resolving the drawable through painterResource
 * while a replace group is open on the composer.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class GearSingleOutlinedIcon {
    public static final Painter getGearSingleOutlined(Composer composer) {
        composer.startReplaceGroup(349044552);
        if (ComposerKt.isTraceInProgress()) {
            // Trace bookkeeping is skipped unless a trace is already running, so the normal path
            // only opens the group, loads the painter and closes the group.
            ComposerKt.traceEventStart(349044552, 0, -1, "my.beeline.hub.designsystem.icons.<get-GearSingleOutlined> (GeneralGearSingleOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_gear_single_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
