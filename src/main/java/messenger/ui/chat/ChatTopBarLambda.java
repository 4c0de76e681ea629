/*
 * Draws the toolbar slot of the top bar. It passes the screen state and back callback to
 * MessengerToolbar and sets the toolbar's AI-bot mode by asking the view model each time the body
 * runs.
 */
package messenger.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import chat.component.MessengerToolbarKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.messenger.chat.ChatContract;

public final class ChatTopBarLambda implements Function2 {
    public final ChatContract.ChatState state;
    public final Function0<Unit> onBack;
    public final ChatContract viewModel;

    public ChatTopBarLambda(ChatContract.ChatState state, Function0<Unit> onBack, ChatContract viewModel) {
        this.state = state;
        this.onBack = onBack;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key matches the key ChatScaffoldLambda remembers this lambda under.
                ComposerKt.traceEventStart(-1666250661, intValue, -1, "my.beeline.hub.feature.messenger.ui.chat.ChatScreen.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:96)");
            }
            // Read on every run instead of captured at construction, so a change in the view
            // model's answer appears the next time this slot recomposes.
            boolean aiChatBot = this.viewModel.isAiChatBot();
            MessengerToolbarKt.MessengerToolbar(this.state, this.onBack, null, 0L, 0L, 0L, aiChatBot, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
