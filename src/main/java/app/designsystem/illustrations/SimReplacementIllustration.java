package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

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
        // Opens a keyed group that must be closed by composer.endReplaceGroup() before returning.
        composer.startReplaceGroup(-321222937);
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are guarded by isTraceInProgress, and the key matches the group key.
            ComposerKt.traceEventStart(-321222937, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-SimReplacement> (SimReplacement.kt:8)");
        }
        simReplacement = PainterResources_androidKt.painterResource(R.drawable.ill_sim_replacement, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return simReplacement;
    }
}
