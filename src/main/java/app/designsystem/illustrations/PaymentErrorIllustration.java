package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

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
        // Opens a keyed group, and the matching composer.endReplaceGroup() must run on every path.
        composer.startReplaceGroup(1564110144);
        if (ComposerKt.isTraceInProgress()) {
            // Trace start and end share the same guard, so they always pair.
            ComposerKt.traceEventStart(1564110144, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-PaymentError> (PaymentError.kt:8)");
        }
        paymentError = PainterResources_androidKt.painterResource(R.drawable.ill_payment_error, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return paymentError;
    }
}
