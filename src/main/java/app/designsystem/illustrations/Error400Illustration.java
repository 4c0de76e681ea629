package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

/**
 * @brief Global accessor for the "Error 400" illustration painter.
 */
public final class Error400Illustration {
    /**
     * @brief Retrieves a painter for the "Error 400" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getError400(Composer composer) {
        Painter error400;
        // Opens a group keyed by this constant, and composer.endReplaceGroup() below must close it on every
        // path.
        composer.startReplaceGroup(-871312970);
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are emitted only while tracing is on, and the key must match the group
            // key.
            ComposerKt.traceEventStart(-871312970, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-Error400> (Error400.kt:8)");
        }
        error400 = PainterResources_androidKt.painterResource(R.drawable.ill_error_400, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return error400;
    }
}
