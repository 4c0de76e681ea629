package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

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
        // Opens a keyed group that composer.endReplaceGroup() must close before the painter is returned.
        composer.startReplaceGroup(-1576764729);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing is conditional, and its key must match the group key above.
            ComposerKt.traceEventStart(-1576764729, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-Verification> (Verification.kt:8)");
        }
        verification = PainterResources_androidKt.painterResource(R.drawable.ill_verification, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return verification;
    }
}
