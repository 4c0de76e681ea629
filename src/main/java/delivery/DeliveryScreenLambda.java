/*
 * Shows a circular progress indicator with default arguments, as a stateless singleton composable
 * lambda. DeliveryScreenSingletons wraps it once so that callers share a single instance.
 */
package delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryScreenLambda implements Function2 {
    /**
     * The class holds no fields, so one shared instance serves every caller.
     */
    public static final DeliveryScreenLambda INSTANCE = new DeliveryScreenLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer may skip, the indicator is
        // not redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1264068286, intValue, -1, "my.beeline.hub.feature.delivery.ComposableSingletons$DeliveryScreenKt.lambda$-1264068286.<anonymous> (DeliveryScreen.kt:79)");
            }
            // All optional arguments are left null or zero, and the mask of 15 marks four of them
            // as defaulted.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
