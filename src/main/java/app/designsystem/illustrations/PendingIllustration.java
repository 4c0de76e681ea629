package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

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
        // Opens a group that composer.H() closes, and the two calls must stay balanced.
        composer.N(831537421);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key must equal the group key.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-Pending> (Pending.kt:8)", 831537421, 0, -1);
        }
        pending = DrawableResources.painterFor(composer, 2131231751);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return pending;
    }
}
