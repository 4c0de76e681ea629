package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

/**
 * @brief Global accessor for the "Verification" illustration painter.
 */
public final class VerificationIllustration {
    /**
     * @brief Retrieves a painter for the "Verification" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getVerification(Composer composer) {
        Painter verification;
        // Opens a keyed group that composer.H() must close before the painter is returned.
        composer.N(-1576764729);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing is conditional, and its key must match the group key above.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-Verification> (Verification.kt:8)", -1576764729, 0, -1);
        }
        verification = DrawableResources.painterFor(composer, 2131231765);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return verification;
    }
}
