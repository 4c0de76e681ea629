package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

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
        // Opens a group that must be ended by composer.endReplaceGroup() before the return, whatever the trace
        // state is.
        composer.startReplaceGroup(21387891);
        if (ComposerKt.isTraceInProgress()) {
            // The trace start and end are each guarded by isTraceInProgress so that they stay
            // paired.
            ComposerKt.traceEventStart(21387891, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-ErrorPending> (ErrorPending.kt:8)");
        }
        errorPending = PainterResources_androidKt.painterResource(R.drawable.ill_error_pending, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return errorPending;
    }
}
