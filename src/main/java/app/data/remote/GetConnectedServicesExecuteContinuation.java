/*
 * Keeps the resume state for a suspended GetConnectedServicesUseCase.execute call. On resumption,
 * invokeSuspend records the delivered value in result and re-enters execute with this object as
 * its only argument, so execute can pick up from the saved label.
 */
package app.data.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.b2broaming.domain.GetConnectedServicesUseCase", f = "GetConnectedServicesUseCase.kt", l = {16}, m = "execute")
public final class GetConnectedServicesExecuteContinuation extends ContinuationImpl {
    public int label;
    public final GetConnectedServicesUseCase useCase;
    public Object result;

    public GetConnectedServicesExecuteContinuation(GetConnectedServicesUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // execute takes only the continuation, so all state it needs on resume must already sit in
        // label and result.
        return useCase.execute(this);
    }
}
