/*
 * Continuation for the suspending contact load. When resumed, it stores the incoming value in
 * result, sets the sign bit of label and calls loadContacts again with itself as the continuation.
 */
package app.contact.usecase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.feature.contact.domain.usecase.LoadLocalContactsUseCase", f = "LoadLocalContactsUseCase.kt", l = {10}, m = "execute")
public final class LoadLocalContactsUseCaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    // Typed as ContactMapper; it is the object whose loadContacts is re-entered on each
    // resumption.
    public final ContactMapper useCase;

    public LoadLocalContactsUseCaseContinuation(ContactMapper useCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        result = obj2;
        // The sign bit of label is set before re-entry; result carries the resumed value into that
        // call.
        label |= Integer.MIN_VALUE;
        return this.useCase.loadContacts(this);
    }
}
