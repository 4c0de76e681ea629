/*
 * The body of the shared progress lambda: unless skipped, it draws a circular progress indicator,
 * wrapped in an optional trace keyed 1458273398.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

public final class GoldenNumbersContent implements kotlin.jvm.functions.Function2 {
    public static final GoldenNumbersContent INSTANCE = new GoldenNumbersContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    private void render(Composer composer, int i) {
        // Skips when the low two flag bits are 2 and the composer allows skipping, which leaves
        // the earlier output in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1458273398, i, -1, "my.beeline.hub.feature.buynumber.numbers.ComposableSingletons$GoldenNumbersScreenKt.lambda$1458273398.<anonymous> (GoldenNumbersScreen.kt:71)");
        }
        // A mask of 15 tells the callee to use defaults for every optional parameter.
        CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
