/*
 * Shows a circular progress indicator, with every parameter left at its default, as composable
 * content. The single INSTANCE is wrapped as StartScreenSingletons.infoLambda. The body is skipped
 * when the low two bits of changed equal 2 and the composer reports it may skip, and otherwise it
 * runs between optional trace events.
 */
package buynumber.start;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StartScreenInfoLambda implements Function2 {
    public static final StartScreenInfoLambda INSTANCE = new StartScreenInfoLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-886262393, changed, -1, "my.beeline.hub.feature.buynumber.start.ComposableSingletons$StartScreenKt.lambda$-886262393.<anonymous> (StartScreen.kt:83)");
            }
            // The last argument 15 marks all four parameters as defaulted.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
