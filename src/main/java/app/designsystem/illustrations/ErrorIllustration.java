package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

/**
 * @brief Global accessor for the generic "Error" illustration painter.
 */
public final class ErrorIllustration {
    /**
     * @brief Retrieves a painter for the generic "Error" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getError(Composer composer) {
        Painter error;
        // Opens a group keyed here, and composer.endReplaceGroup() closes it. Both calls must stay paired.
        composer.startReplaceGroup(1526560030);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key repeats the group key, so change both together.
            ComposerKt.traceEventStart(1526560030, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-Error> (Error.kt:8)");
        }
        error = PainterResources_androidKt.painterResource(R.drawable.ill_error, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return error;
    }
}
