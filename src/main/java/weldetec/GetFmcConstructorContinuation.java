/*
 * Resume point for GetFmcConstructorUseCase.execute. It stores the incoming result, flags the
 * label as resumed and calls execute(null, this) again.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetFmcConstructorUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetFmcConstructorUseCase", f = "GetFmcConstructorUseCase.kt", l = 10, m = "execute")
public final class GetFmcConstructorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetFmcConstructorUseCase this$0;

    public GetFmcConstructorContinuation(GetFmcConstructorUseCase getFmcConstructorUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getFmcConstructorUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever execute returns: either the final value, or the coroutine suspension
        // marker if it pauses again.
        return this.this$0.execute(null, this);
    }
}
