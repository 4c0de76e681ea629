/*
 * Holds a single composable lambda that draws a default circular progress indicator for the
 * registration result screen. The lambda captures nothing, so it is wrapped once in a
 * ComposableLambdaImpl when the class loads and shared by every composition that reads
 * contentLambda.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

public final class RegistrationResultSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;

    static {
        RegistrationResultContentLambda contentInstance = RegistrationResultContentLambda.instance;
        // The key matches the one the body traces, and tracking is off because no captured value
        // can change.
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(558474344, false, contentInstance);
    }

    public static final class RegistrationResultContentLambda implements kotlin.jvm.functions.Function2 {
        public static final RegistrationResultContentLambda instance = new RegistrationResultContentLambda();

        @Override
        public final Object invoke(Object obj, Object changedObj) {
            Composer composer = (Composer) obj;
            int changed = ((Number) changedObj).intValue();
            // For example, changed 2 gives 2 & 3 = 2, so a skipping composer keeps the earlier
            // spinner. Changed 3 redraws it.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(558474344, changed, -1, "my.beeline.hub.features.obtetec.ui.screens.ComposableSingletons$RegistrationResultScreenKt.lambda$558474344.<anonymous> (RegistrationResultScreen.kt:43)");
                }
                // All optional parameters are defaulted, as mask 15 shows.
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
