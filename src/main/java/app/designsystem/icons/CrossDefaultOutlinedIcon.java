/*
 * Returns the outlined cross icon as a Painter, loading the drawable through painterResource
 * inside a composer replace group.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class CrossDefaultOutlinedIcon {
    public static final Painter getCrossDefaultOutlined(Composer composer, int changed) {
        composer.startReplaceGroup(631741366);
        if (ComposerKt.isTraceInProgress()) {
            // changed reaches only the trace event; the resource call receives a fixed 0.
            ComposerKt.traceEventStart(631741366, changed, -1, "my.beeline.hub.designsystem.icons.<get-CrossDefaultOutlined> (MarkCrossDefaultOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_cross_default_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This pairs with startReplaceGroup above on the single return path.
        composer.endReplaceGroup();
        return painter;
    }
}
