/*
 * Keeps the state of UserTypeSyncer.syncUserType across its suspension points, of which the debug
 * metadata lists two. When awaited work finishes, invokeSuspend saves the delivered value in
 * result and calls syncUserType again with this object, so that it continues at the point recorded
 * in label.
 */
package mobileid.usertype;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.pin.feature.check.domain.GetUserTypeUseCase", f = "GetUserTypeUseCase.kt", l = {20, 33}, m = "execute")
public final class GetUserTypeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserTypeSyncer useCase;

    public GetUserTypeContinuation(UserTypeSyncer getUserTypeUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = getUserTypeUseCase;
    }

    @Override // coroutine.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended execute()
        this.label |= Integer.MIN_VALUE;
        return this.useCase.syncUserType(this);
    }
}
