/*
 * Suspension state for ChatConnectionManager.prepareXMPPConnection. It keeps the resumed result
 * and a state word, and on resume it calls back into that method, passing itself.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.talvotra.api.ChatConnectionManager", f = "ChatConnectionManager.kt", l = {223, 229}, m = "prepareXMPPConnection")
public final class PrepareXmppContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public PrepareXmppContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of state and keeps the rest before re-entering.
        this.state |= Integer.MIN_VALUE;
        return ChatConnectionManager.INSTANCE.prepareXMPPConnection(this);
    }
}
