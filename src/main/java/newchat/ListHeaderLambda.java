/*
 * Composable content that shows the list header text taken from the current new chat state's
 * localization.
 */
package newchat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.designsystem.text.TextKt;
import newchat.NewChatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListHeaderLambda implements Function2 {
    /**
     * The state holder itself, not a snapshot of its value, so each run reads the latest state.
     */
    public final MutableState $state$delegate;

    public ListHeaderLambda(MutableState mutableState) {
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skips when the flags' low two bits equal 2 and the composer allows skipping; any other
        // combination, flags 0 for example, draws the text.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1227078508, i, -1, "my.beeline.hub.feature.messenger.ui.newchat.NewChatScreen.<anonymous>.<anonymous>.<anonymous> (NewChatScreen.kt:69)");
            }
            // Reading the state here subscribes this scope, so a new header string recomposes the
            // text.
            TextKt.Text(((NewChatState) this.$state$delegate.getValue()).localization.header, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
