/*
 * Draws the app bar title for the full-screen service screen. It reads the current
 * SubscriptionComponent.State from the captured Compose State, turns its app bar title into a
 * string and shows it as text.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import app.designsystem.text.TextKt;
import compose.UiTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import subscription.screen.SubscriptionComponent;

public final class FullScreenServiceContentLambda implements Function2 {
    /**
     * Screen state holder; reading its value during composition ties this title to later changes
     * of that state, so the title recomposes when the state changes.
     */
    public final State $state;

    public FullScreenServiceContentLambda(State state) {
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // Keeps the previous title when the low two bits of the change flags equal 2 and the
        // composer allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1537071547, i, -1, "my.beeline.hub.feature.subscription.ui.FullScreenServiceContent.<anonymous>.<anonymous> (FullScreenServiceContent.kt:37)");
            }
            // The cast assumes the State holds a SubscriptionComponent.State and throws otherwise;
            // every Text argument after the string keeps its default.
            TextKt.Text(UiTextKt.composeString(((SubscriptionComponent.State) this.$state.getValue()).getAppBarTitle(), composer, 0), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
