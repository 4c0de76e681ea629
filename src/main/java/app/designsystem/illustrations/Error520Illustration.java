package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

/**
 * @brief Global accessor for the "Error 520" illustration painter.
 */
public final class Error520Illustration {
    /**
     * @brief Retrieves a painter for the "Error 520" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getError520(Composer composer) {
        Painter error520;
        // Opens a group that must be balanced by composer.endReplaceGroup() before the painter is returned.
        composer.startReplaceGroup(-1001712329);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing is optional, so start and end are both guarded by the same check.
            ComposerKt.traceEventStart(-1001712329, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-Error520> (Error520.kt:8)");
        }
        error520 = PainterResources_androidKt.painterResource(R.drawable.ill_error_520, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return error520;
    }
}
