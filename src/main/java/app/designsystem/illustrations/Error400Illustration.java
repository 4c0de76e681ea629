package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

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
        // Opens a group keyed by this constant, and composer.H() below must close it on every
        // path.
        composer.N(-871312970);
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are emitted only while tracing is on, and the key must match the group
            // key.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-Error400> (Error400.kt:8)", -871312970, 0, -1);
        }
        error400 = DrawableResources.painterFor(composer, 2131231733);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return error400;
    }
}
