/*
 * Keeps the resume state for a suspended CreateOrderUseCase.execute call. When the coroutine
 * resumes, invokeSuspend saves the incoming value in result and calls execute again, handing
 * itself over as the continuation.
 */
package app.data.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.b2broaming.domain.CreateOrderUseCase", f = "CreateOrderUseCase.kt", l = {23}, m = "execute")
public final class CreateOrderExecuteContinuation extends ContinuationImpl {
    // Resume state. invokeSuspend sets only the top bit, so the lower bits are left as they were.
    public int label;
    public final CreateOrderUseCase useCase;
    public Object result;

    public CreateOrderExecuteContinuation(CreateOrderUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null for both ordinary arguments and this object as the continuation, whose label
        // and result fields carry the state into execute.
        return useCase.execute(null, null, this);
    }
}
