/*
 * Stateless composable lambda, held as a single INSTANCE and wrapped by
 * SubscriptionScreenSingletons.emptyLambda. It draws the left-arrow outlined icon with default
 * placement and tint, the same icon FullScreenServiceSingletonsLambda draws.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionScreenErrorLambda implements Function2 {
    public static final SubscriptionScreenErrorLambda INSTANCE = new SubscriptionScreenErrorLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // Nothing is emitted again when the flags report no change and the composer is skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1510215413, i, -1, "my.beeline.hub.feature.subscription.ui.ComposableSingletons$SubscriptionScreenKt.lambda$-1510215413.<anonymous> (SubscriptionScreen.kt:229)");
            }
            IconKt.Icon(null, null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), 0L, composer, 6, 22);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
