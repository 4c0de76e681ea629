package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

/**
 * @brief Global accessor for the "Pending" illustration painter.
 */
public final class PendingIllustration {
    /**
     * @brief Retrieves a painter for the "Pending" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getPending(Composer composer) {
        Painter pending;
        // Opens a group that composer.endReplaceGroup() closes, and the two calls must stay balanced.
        composer.startReplaceGroup(831537421);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key must equal the group key.
            ComposerKt.traceEventStart(831537421, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-Pending> (Pending.kt:8)");
        }
        pending = PainterResources_androidKt.painterResource(R.drawable.ill_pending, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return pending;
    }
}
