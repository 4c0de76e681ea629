/*
 * Fills the chat screen's top bar by calling InitiumTopAppBar with two composable slots. One is
 * built from ChatTopBarLambda, holding the state, back callback and view model; the other from
 * ChatSnackbarLambda, holding the action callback. Both come from rememberComposableLambda, which
 * keeps the same lambda objects across recompositions and only refreshes their captured values.
 */
package messenger.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.messenger.chat.ChatContract;
import app.designsystem.navbar.TopAppBarKt;

public final class ChatScaffoldLambda implements Function2 {
    public final ChatContract.ChatState state;
    public final Function0<Unit> onBack;
    public final ChatContract viewModel;
    public final Function0<Unit> onAction;

    public ChatScaffoldLambda(ChatContract.ChatState state, Function0<Unit> onBack, ChatContract viewModel, Function0<Unit> onAction) {
        this.state = state;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Flags whose low two bits are 2, on a composer that is skipping, bypass the whole top
        // bar.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-629494504, intValue, -1, "my.beeline.hub.feature.messenger.ui.chat.ChatScreen.<anonymous>.<anonymous> (ChatScreen.kt:86)");
            }
            // The keys -1666250661 and -1461296675 match the trace keys inside ChatTopBarLambda
            // and ChatSnackbarLambda. The nulls and zeros fill, by position, the bar parameters
            // this caller does not set.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1666250661, true, new ChatTopBarLambda(this.state, this.onBack, this.viewModel), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1461296675, true, new ChatSnackbarLambda(this.onAction), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
