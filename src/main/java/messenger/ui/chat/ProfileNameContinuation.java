/*
 * Coroutine continuation for ChatViewModel's name lookup. It keeps the suspend function's state
 * between suspensions. On resumption it stores the result and re-enters resolveSenderName with
 * itself as the continuation.
 */
package messenger.ui.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.messenger.ui.chat.ChatViewModel", f = "ChatViewModel.kt", l = {117}, m = "getProfileName")
public final class ProfileNameContinuation extends ContinuationImpl {
    // label records the suspension point to resume at, and result holds the value the resumed step
    // receives.
    public int label;
    public Object result;
    public final ChatViewModel owner;
    public String name;

    public ProfileNameContinuation(ChatViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit so the suspend function knows it is being resumed
        this.label = Integer.MIN_VALUE | this.label;
        return ChatViewModel.resolveSenderName(this.owner, null, this);
    }
}
