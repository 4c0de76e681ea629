package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

/**
 * @brief Global accessor for the "Fatal Error" illustration painter.
 */
public final class FatalErrorIllustration {
    /**
     * @brief Retrieves a painter for the "Fatal Error" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getFatalError(Composer composer) {
        Painter fatalError;
        // Opens a keyed group, and composer.H() below has to close it so composition stays
        // balanced.
        composer.N(786136318);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key must match the group key above.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-FatalError> (FatalError.kt:8)", 786136318, 0, -1);
        }
        fatalError = DrawableResources.painterFor(composer, 2131231739);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return fatalError;
    }
}
