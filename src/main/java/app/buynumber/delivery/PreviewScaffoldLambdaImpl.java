/*
 * Composable body that renders a circular progress indicator with no arguments of its own. The
 * shared INSTANCE backs a static ComposableLambda, so no new lambda is allocated per composition.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

/**
 * Shows a progress indicator with all defaults; the default mask 15 leaves every optional
 * parameter at its default.
 */
public final class PreviewScaffoldLambdaImpl implements Function2 {
    public static final PreviewScaffoldLambdaImpl INSTANCE = new PreviewScaffoldLambdaImpl();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int changed = ((Number)obj2).intValue();
        // Skips only when the changed bits report no change and the composer allows skipping.
        // Otherwise it draws the indicator, wrapped in trace events while tracing is active.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key of the static lambda that wraps this INSTANCE, so
                // trace events line up with that lambda.
                ComposerKt.traceEventStart(-1361088669, changed, -1, "my.beeline.hub.feature.buynumber.delivery.ComposableSingletons$DeliveryScreenKt.lambda$-1361088669.<anonymous> (DeliveryScreen.kt:100)");
            }

            // Changed flags 0 give the indicator no stability hints, so it decides skipping on its
            // own.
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
