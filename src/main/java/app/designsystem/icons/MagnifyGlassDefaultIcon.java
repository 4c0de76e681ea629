/*
 * Returns the default magnifying-glass icon as a Painter for Compose, obtained with
 * painterResource during composition.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class MagnifyGlassDefaultIcon {
    public static final Painter getMagnifyGlassDefault(Composer composer) {
        // Begins the replace group; every statement up to endReplaceGroup runs inside it.
        composer.startReplaceGroup(400110673);
        if (ComposerKt.isTraceInProgress()) {
            // The start event carries a changed mask of 0, since no mask is passed in.
            ComposerKt.traceEventStart(400110673, 0, -1, "my.beeline.hub.designsystem.icons.<get-MagnifyGlassDefault> (GeneralMagnifyGlassDefault.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_magnify_glass_default, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
