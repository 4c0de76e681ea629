/*
 * Continuation for ServiceUseCase.execute. Its label and result fields hold the state machine's
 * position and the value it resumed with. Resuming it enters execute again with this object as the
 * last argument.
 */
package header.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.header.domain.HeaderGetMultiAccountsUseCase", f = "HeaderGetMultiAccountsUseCase.kt", l = 13, m = "execute")
public final class MultiAccountsContinuation extends ContinuationImpl {
    public int label;
    public final ServiceUseCase this$0;
    public Object result;

    public MultiAccountsContinuation(ServiceUseCase serviceUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = serviceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the usual Kotlin marker that this frame is being resumed rather than
        // newly created.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, false, this);
    }
}
