/*
 * Loads the outlined check-mark drawable as a Compose Painter for the current composition.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class CheckDefaultOutlinedIcon {
    public static final Painter getCheckDefaultOutlined(Composer composer) {
        // This group must close before the method returns; without endReplaceGroup the composer's
        // group stack would be left unbalanced.
        composer.startReplaceGroup(1003936126);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1003936126, 0, -1, "my.beeline.hub.designsystem.icons.<get-CheckDefaultOutlined> (MarkCheckDefaultOutlined.kt:8)");
        }

        // painterResource resolves the drawable id against the composition's resources and returns
        // a Painter for it.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_check_default_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
