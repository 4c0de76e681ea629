/*
 * Stateless composable lambda, held as a single INSTANCE and wrapped by
 * SubscriptionScreenSingletons.topLambda. It shows LoadingBox with no change flags set.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import subscription.screen.LoadingBoxKt;

public final class SubscriptionScreenTopLambda implements Function2 {
    public static final SubscriptionScreenTopLambda INSTANCE = new SubscriptionScreenTopLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // When the change flags' low bits equal 2 and skipping is allowed, the loading box from
        // the previous composition stays as it is.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-941818469, i, -1, "my.beeline.hub.feature.subscription.ui.ComposableSingletons$SubscriptionScreenKt.lambda$-941818469.<anonymous> (SubscriptionScreen.kt:75)");
            }
            LoadingBoxKt.LoadingBox(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
