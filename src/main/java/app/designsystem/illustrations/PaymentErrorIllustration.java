package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

/**
 * @brief Global accessor for the "Payment Error" illustration painter.
 */
public final class PaymentErrorIllustration {
    /**
     * @brief Retrieves a painter for the "Payment Error" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getPaymentError(Composer composer) {
        Painter paymentError;
        // Opens a keyed group, and the matching composer.H() must run on every path.
        composer.N(1564110144);
        if (ComposerKt.isTraceInProgress()) {
            // Trace start and end share the same guard, so they always pair.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-PaymentError> (PaymentError.kt:8)", 1564110144, 0, -1);
        }
        paymentError = DrawableResources.painterFor(composer, 2131231749);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return paymentError;
    }
}
