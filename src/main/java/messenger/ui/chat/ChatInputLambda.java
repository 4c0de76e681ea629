/*
 * Replays one ChatScreenContent call with the view model, state, sheet state, three callbacks and
 * modifier it captured. This lets Compose restart just that content when its scope is invalidated.
 */
package messenger.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.messenger.chat.ChatContract;
import app.popup.ModalSheetState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatInputLambda implements Function2 {
    public final ChatContract.ChatState state;
    public final ChatContract viewModel;
    public final ModalSheetState messages;
    public final Modifier modifier;
    public final Function2 onSend;
    public final Function0 onAttach;
    public final Function1 onTyping;

    /**
     * Arguments land in fields in the same order that invoke later hands them to
     * ChatScreenContent.
     */
    public ChatInputLambda(ChatContract viewModel, ChatContract.ChatState state, ModalSheetState messages, Function2 onSend, Function0 onAttach, Function1 onTyping, Modifier modifier, int changed) {
        this.viewModel = viewModel;
        this.state = state;
        this.messages = messages;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onTyping = onTyping;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flag word is the fixed constant 197121 passed through updateChangedFlags, not a
        // value taken from the constructor. Every restart therefore gives ChatScreenContent the
        // same flags.
        ChatScreenKt.ChatScreenContent(this.viewModel, this.state, this.messages, this.onSend, this.onAttach, this.onTyping, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(197121));
        return Unit.INSTANCE;
    }
}
