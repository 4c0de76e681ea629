package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

/**
 * @brief Global accessor for the "SIM Replacement" illustration painter.
 */
public final class SimReplacementIllustration {
    /**
     * @brief Retrieves a painter for the "SIM Replacement" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getSimReplacement(Composer composer) {
        Painter simReplacement;
        // Opens a keyed group that must be closed by composer.H() before returning.
        composer.N(-321222937);
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are guarded by isTraceInProgress, and the key matches the group key.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-SimReplacement> (SimReplacement.kt:8)", -321222937, 0, -1);
        }
        simReplacement = DrawableResources.painterFor(composer, 2131231758);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return simReplacement;
    }
}
