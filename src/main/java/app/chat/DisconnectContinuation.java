/*
 * Continuation for the suspend method ChatManager2.disconnect; it keeps the value it was resumed
 * with and a state label, and each resume calls disconnect again with itself.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for ChatManager2.disconnect.
@DebugMetadata(c = "com.talvotra.api.ChatManager", f = "ChatManager.kt", l = {216}, m = "disconnect")
public final class DisconnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatManager2 manager;

    public DisconnectContinuation(ChatManager2 manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, the Kotlin coroutine convention by which the
        // suspend method reuses this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return manager.disconnect(this);
    }
}
