/*
 * Builds the top app bar of the subscription screen from the captured UI state and retry callback.
 * The first slot is a remembered SubscriptionContentLambda that shows the order title. The third
 * slot is a remembered PermissionDeniedLambda created with 1 and the retry callback.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.designsystem.navbar.TopAppBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import permissiondenied.PermissionDeniedLambda;
import purchase.OrderViewModel;

public final class SubscriptionScreenLambda implements Function2 {
    /**
     * State passed to the title lambda.
     */
    public final OrderViewModel.SubscriptionUiState $state;
    /**
     * Callback passed unchanged to PermissionDeniedLambda; it is never called here.
     */
    public final Function0<Unit> $onRetry;

    public SubscriptionScreenLambda(OrderViewModel.SubscriptionUiState subscriptionUiState, Function0<Unit> function0) {
        this.$state = subscriptionUiState;
        this.$onRetry = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1276901590, i, -1, "my.beeline.hub.feature.subscription.ui.SubscriptionScreenContent.<anonymous> (SubscriptionScreen.kt:225)");
            }
            // Each wrapper is remembered under its own fixed key, so recomposition updates the
            // stored wrapper with the new lambda instead of making another. The title key matches
            // the one SubscriptionContentLambda traces with.
            TopAppBarKt.InitiumTopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-783687699, true, new SubscriptionContentLambda(this.$state), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-785522065, true, new PermissionDeniedLambda(1, this.$onRetry), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
