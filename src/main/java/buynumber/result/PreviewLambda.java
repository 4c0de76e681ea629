/*
 * Shows a circular progress indicator with its default settings, as a shared composable body that
 * captures nothing. BuyNumberResultPreviews wraps INSTANCE in a composable lambda under key
 * 301681692, the same key used for this body's trace event.
 */
package buynumber.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

public final class PreviewLambda implements kotlin.jvm.functions.Function2 {
    /**
     * One instance is enough because the body holds no state.
     */
    public static final PreviewLambda INSTANCE = new PreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the flags' low two bits are 2 and the composer allows
        // skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(301681692, intValue, -1, "my.beeline.hub.feature.buynumber.result.ComposableSingletons$BuyNumberResultScreenKt.lambda$301681692.<anonymous> (BuyNumberResultScreen.kt:25)");
            }
            // The 15 marks the first four arguments as defaults, so the null and zero values
            // passed here are not used.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
