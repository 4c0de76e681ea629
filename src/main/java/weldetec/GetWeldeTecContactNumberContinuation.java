/*
 * Resumption state for GetWeldeTecContactNumberUseCase.execute. The awaited value lands in result,
 * label gains the sign bit, and execute(null, this) picks up where it paused.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.domain.weldetec.GetWeldeTecContactNumberUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetWeldeTecContactNumberUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetWeldeTecContactNumberUseCase", f = "GetWeldeTecContactNumberUseCase.kt", l = 13, m = "execute")
public final class GetWeldeTecContactNumberContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Step counter for execute. Because invokeSuspend only ORs in the top bit, the step number in
     * the low bits is unchanged; for example, step 1 stays 1.
     */
    public int label;
    public final GetWeldeTecContactNumberUseCase this$0;

    public GetWeldeTecContactNumberContinuation(GetWeldeTecContactNumberUseCase getWeldeTecContactNumberUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getWeldeTecContactNumberUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
