/*
 * Composable body that draws a circular progress indicator with all defaults, or skips when its
 * inputs are unchanged and the composer allows skipping.
 */
package app.features;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DeliveryPreviewLambda implements Function2 {
    /**
     * Has no state, so one instance serves every call; DeliveryMnpComposables wraps it under
     * 1081516802, the same key used for tracing.
     */
    public static final DeliveryPreviewLambda INSTANCE = new DeliveryPreviewLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // A value of 2 in the low two bits marks the inputs as unchanged, so the indicator is not
        // drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1081516802, changed, -1, "my.beeline.hub.feature.mnp.delivery.ComposableSingletons$DeliveryMnpComponentKt.lambda$1081516802.<anonymous> (DeliveryMnpComponent.kt:77)");
            }
            // Calls with every parameter left at its default; the last argument, 15, sets the four
            // default flags.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
