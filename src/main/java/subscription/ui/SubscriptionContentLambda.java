/*
 * Title slot of the subscription screen's top app bar. It shows the title of the order in the
 * captured UI state as plain text with default styling.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import purchase.OrderViewModel;

public final class SubscriptionContentLambda implements Function2 {
    /**
     * Captured UI state; the order title is read from it on each invocation.
     */
    public final OrderViewModel.SubscriptionUiState $state;

    public SubscriptionContentLambda(OrderViewModel.SubscriptionUiState state) {
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // When the change flags report no change and skipping is allowed, the earlier title stays.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-783687699, i, -1, "my.beeline.hub.feature.subscription.ui.SubscriptionScreenContent.<anonymous>.<anonymous> (SubscriptionScreen.kt:226)");
            }
            // Every styling argument after the title keeps its default.
            TextKt.Text(this.$state.getOrder().getTitle(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
