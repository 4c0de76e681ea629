package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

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
        // Opens a group keyed here, and composer.H() closes it. Both calls must stay paired.
        composer.N(1526560030);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key repeats the group key, so change both together.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-Error> (Error.kt:8)", 1526560030, 0, -1);
        }
        error = DrawableResources.painterFor(composer, 2131231732);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return error;
    }
}
