package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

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
        // Opens a group that must be balanced by composer.H() before the painter is returned.
        composer.N(-1001712329);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing is optional, so start and end are both guarded by the same check.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-Error520> (Error520.kt:8)", -1001712329, 0, -1);
        }
        error520 = DrawableResources.painterFor(composer, 2131231736);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return error520;
    }
}
