/*
 * Stateless composable body that draws a circular progress indicator with default settings and is
 * shared through INSTANCE. When the low two change bits equal 2 and the composer can skip, it
 * skips the group. Otherwise it draws the indicator between optional trace start and end events,
 * which run only while tracing is on.
 */
package app.feature.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

public final class OtpProgressContent implements Function2 {
    public static final OtpProgressContent INSTANCE = new OtpProgressContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Example: changed 2 with skipping on skips drawing. Changed 3, or changed 2 with skipping
        // off, draws the indicator.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(666357799, changed, -1,
                        "my.beeline.hub.feature.mnp.otp.ComposableSingletons$OtpScreenKt.lambda$666357799.<anonymous> (OtpScreen.kt:80)");
            }
            // Defaults mask 15 marks the first four parameters as defaulted, so the nulls and 0.0F
            // passed there are ignored.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
