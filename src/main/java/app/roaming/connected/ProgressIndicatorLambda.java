/*
 * Compose content that shows a circular progress indicator through
 * CircularProgressIndicatorComposable, passing nulls and 0.0f for its leading arguments with flags
 * 0 and 15. It holds no state, so one shared INSTANCE serves every caller.
 */
package app.roaming.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public static final ProgressIndicatorLambda INSTANCE = new ProgressIndicatorLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the changed flags are 2 and the
        // composer is skipping; otherwise it draws again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1333566351, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.connected.ComposableSingletons$B2BConnectedRoamingServiceDetailsScreenContentKt.lambda$1333566351.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:72)");
            }
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            // Closes the trace section opened above only if tracing is on, so the start and the
            // end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
