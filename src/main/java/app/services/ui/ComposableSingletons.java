/*
 * Keeps one shared composable lambda that draws a ServiceGridShimmerItem. The static initializer
 * wraps the single Instance in a ComposableLambdaImpl under the same key that invoke uses for its
 * trace events. As a result, servicesLayoutLambda is built once when the class loads and every
 * caller reuses it.
 */
package app.services.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl servicesLayoutLambda;

    public static final class Instance implements Function3 {
        public static final Instance instance = new Instance();

        @Override
        public final Object invoke(Object scope, Object composerObj, Object changedObj) {
            ((Number) scope).intValue();
            Composer composer = (Composer) composerObj;
            int changedValue = ((Number) changedObj).intValue();
            // nothing changed and the composer may skip this group
            if ((changedValue & 0x11) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2085087509, changedValue, -1, "my.beeline.hub.ui.showcase.feature.services.ui.ComposableSingletons$ServicesShowcaseLayoutKt.lambda$-2085087509.<anonymous> (ServicesShowcaseLayout.kt:88)");
                }
                ServiceGridItemKt.ServiceGridShimmerItem(null, composer, 0, 1);
                // Checked again so that traceEventEnd only runs while tracing is in progress.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }

    static {
        Instance instance = Instance.instance;
        servicesLayoutLambda = new ComposableLambdaImpl(-2085087509, false, instance);
    }
}
