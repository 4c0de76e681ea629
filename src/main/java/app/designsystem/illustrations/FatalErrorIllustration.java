package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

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
        // Opens a keyed group, and composer.endReplaceGroup() below has to close it so composition stays
        // balanced.
        composer.startReplaceGroup(786136318);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key must match the group key above.
            ComposerKt.traceEventStart(786136318, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-FatalError> (FatalError.kt:8)");
        }
        fatalError = PainterResources_androidKt.painterResource(R.drawable.ill_fatal_error, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return fatalError;
    }
}
