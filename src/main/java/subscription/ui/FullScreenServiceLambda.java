/*
 * Builds the top app bar of the full-screen service screen. It wraps two lambdas with
 * rememberComposableLambda and passes them to InitiumTopAppBar. The first slot is a title drawn by
 * FullScreenServiceContentLambda from the shared screen state. The third slot is a ContentLambda
 * built from 2 and the view model.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.designsystem.navbar.TopAppBarKt;
import app.newsfeed.ContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import subscription.screen.SubscriptionComponent;

public final class FullScreenServiceLambda implements Function2 {
    /**
     * Screen state handed on to the title lambda; this class never reads it itself.
     */
    public final State $state;
    /**
     * Component handed to ContentLambda for the third slot.
     */
    public final SubscriptionComponent $viewModel;

    public FullScreenServiceLambda(State state, SubscriptionComponent subscriptionComponent) {
        this.$state = state;
        this.$viewModel = subscriptionComponent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // Nothing is recomposed when the flags say no input changed and skipping is allowed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-991260632, i, -1, "my.beeline.hub.feature.subscription.ui.FullScreenServiceContent.<anonymous> (FullScreenServiceContent.kt:36)");
            }
            // Each wrapper is remembered under a fixed key, so recomposition updates the stored
            // wrapper with the new lambda instead of making a new one; the title key is the same
            // one FullScreenServiceContentLambda passes to traceEventStart.
            TopAppBarKt.InitiumTopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-1537071547, true, new FullScreenServiceContentLambda(this.$state), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1806236925, true, new ContentLambda(2, this.$viewModel), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
