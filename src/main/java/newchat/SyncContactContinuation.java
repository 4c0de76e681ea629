/*
 * Continuation for NewChatViewModelImpl.syncContact that keeps the resume value and state label
 * and, on resumption, re-enters syncContact through its accessor with itself as the continuation.
 */
package newchat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.messenger.ui.newchat.NewChatViewModel", f = "NewChatViewModel.kt", l = {135}, m = "syncContact")
public final class SyncContactContinuation extends ContinuationImpl {
    public int label;
    public final NewChatViewModelImpl owner;
    public Object result;

    public SyncContactContinuation(NewChatViewModelImpl newChatViewModelImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = newChatViewModelImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, the convention Kotlin suspend
        // state machines use to reuse this object.
        this.label |= Integer.MIN_VALUE;
        return NewChatViewModelImpl.access$syncContact(this.owner, null, null, this);
    }
}
