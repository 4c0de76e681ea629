/*
 * Suspension state holder for ChatConnectionManager.handleUserAuthorization. It stores the last
 * resumed result and a state word, and on resume it re-enters that method, passing itself.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.talvotra.api.ChatConnectionManager", f = "ChatConnectionManager.kt", l = 406, m = "handleUserAuthorization")
public final class HandleAuthContinuation extends ContinuationImpl {
    public Exception exception;
    public Object result;
    public int state;

    public HandleAuthContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of state while keeping the other bits, then re-enters with a null
        // first argument.
        this.state |= Integer.MIN_VALUE;
        return ChatConnectionManager.INSTANCE.handleUserAuthorization(null, this);
    }
}
