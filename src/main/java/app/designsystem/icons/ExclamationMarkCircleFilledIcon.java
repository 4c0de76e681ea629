/*
 * Supplies the filled exclamation-mark circle icon as a Compose Painter, loaded during composition
 * with the supplied Composer.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ExclamationMarkCircleFilledIcon {
    public static final Painter getExclamationMarkCircleFilled(Composer composer) {
        // Opens the replace group that wraps tracing and the resource lookup; it is closed just
        // before the method returns.
        composer.startReplaceGroup(1398430091);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1398430091, 0, -1, "my.beeline.hub.designsystem.icons.<get-ExclamationMarkCircleFilled> (MarkExclamationMarkCircleFilled.kt:8)");
        }

        // Holds whatever Painter painterResource builds for this drawable id.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_exclamation_mark_circle_filled, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
