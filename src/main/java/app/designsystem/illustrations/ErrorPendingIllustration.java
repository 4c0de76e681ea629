package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

/**
 * @brief Global accessor for the "Pending Error" illustration painter.
 */
public final class ErrorPendingIllustration {
    /**
     * @brief Retrieves a painter for the "Pending Error" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getErrorPending(Composer composer) {
        Painter errorPending;
        // Opens a group that must be ended by composer.H() before the return, whatever the trace
        // state is.
        composer.N(21387891);
        if (ComposerKt.isTraceInProgress()) {
            // The trace start and end are each guarded by isTraceInProgress so that they stay
            // paired.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-ErrorPending> (ErrorPending.kt:8)", 21387891, 0, -1);
        }
        errorPending = DrawableResources.painterFor(composer, 2131231737);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return errorPending;
    }
}
