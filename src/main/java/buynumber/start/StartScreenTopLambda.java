/*
 * Composable content that emits nothing. When it is not skipped, it only opens and closes an
 * optional trace event around an empty body. The single INSTANCE is wrapped as
 * StartScreenSingletons.topLambda, so any slot given it renders empty while still going through
 * the usual skip check on its changed flags.
 */
package buynumber.start;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StartScreenTopLambda implements Function2 {
    public static final StartScreenTopLambda INSTANCE = new StartScreenTopLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-158602482, changed, -1, "my.beeline.hub.feature.buynumber.start.ComposableSingletons$StartScreenKt.lambda$-158602482.<anonymous> (StartScreen.kt:62)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
