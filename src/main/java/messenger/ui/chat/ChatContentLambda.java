/*
 * Captures every argument of one ChatScreen call, plus its two flag words, so a recomposition can
 * restart ChatScreen alone without rerunning its caller. invoke rebuilds the call from the fields
 * alone. Because the fields are passed positionally, any change to ChatScreen's parameter order
 * needs the same change here.
 */
package messenger.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;
import app.messenger.chat.ChatContract;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatContentLambda implements Function2 {
    public final ChatContract.ChatState state;
    public final ChatContract viewModel;
    public final Modifier modifier;
    public final Function0 onRetry;
    public final Function1 onSendText;
    public final Function1 onMessageClick;
    public final Function0 onAttach;
    public final Function0 onScroll;
    public final Function2 content;
    public final int changed;
    public final int changedFlags;
    public final Translator navigation;

    /**
     * Stores each argument unchanged, including both flag words, so the restarted call sees
     * exactly what the first call received.
     */
    public ChatContentLambda(ChatContract viewModel, ChatContract.ChatState state, Function0 onRetry, Function1 onSendText, Function1 onMessageClick, Function0 onAttach, Function0 onScroll, Function2 content, Modifier modifier, Translator navigation, int changed, int changedFlags) {
        this.viewModel = viewModel;
        this.state = state;
        this.onRetry = onRetry;
        this.onSendText = onSendText;
        this.onMessageClick = onMessageClick;
        this.onAttach = onAttach;
        this.onScroll = onScroll;
        this.content = content;
        this.modifier = modifier;
        this.navigation = navigation;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed is OR'ed with 1 before updateChangedFlags, so 4 becomes 5. This sets the force
        // bit, making the restarted ChatScreen run instead of skipping. changedFlags is forwarded
        // unchanged as the last argument.
        ChatScreenKt.ChatScreen(this.viewModel, this.state, this.onRetry, this.onSendText, this.onMessageClick, this.onAttach, this.onScroll, this.content, this.modifier, this.navigation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
