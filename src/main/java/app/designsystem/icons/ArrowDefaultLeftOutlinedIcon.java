/*
 * Returns the outlined left-arrow drawable as a Compose Painter. It must be called from
 * composition with the current Composer, since painterResource is itself composable and runs
 * against it.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ArrowDefaultLeftOutlinedIcon {
    public static final Painter getArrowDefaultLeftOutlined(Composer composer, int changed) {
        // Every path reaches endReplaceGroup below, which keeps the composer's group stack
        // balanced.
        composer.startReplaceGroup(-1515047976);
        if (ComposerKt.isTraceInProgress()) {
            // changed is used only by the trace; painterResource gets 0.
            ComposerKt.traceEventStart(-1515047976, changed, -1, "my.beeline.hub.designsystem.icons.<get-ArrowDefaultLeftOutlined> (ArrowsArrowDefaultLeftOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_default_left_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
