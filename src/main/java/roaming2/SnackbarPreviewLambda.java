/*
 * Renders a circular progress indicator as a stateless composable body, shared through INSTANCE
 * and wrapped by ComposableSingletons under the same key it traces with.
 */
package roaming2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SnackbarPreviewLambda implements Function2 {
    public static final SnackbarPreviewLambda INSTANCE = new SnackbarPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int iIntValue = ((Number) i).intValue();
        // With flags 2 and a skipping composer, the indicator is not drawn. Any other low-bit
        // pattern draws it, with tracing only while a trace is in progress.
        if ((iIntValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1344684329, iIntValue, -1, "my.beeline.hub.feature.b2broaming.ui.productDetails.ComposableSingletons$B2BRoamingDetailsScreenContentKt.lambda$1344684329.<anonymous> (B2BRoamingDetailsScreenContent.kt:104)");
            }
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer2, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
