/*
 * Resume handler for WeldeTecCheckCtnUseCase.execute. It keeps result and label between
 * suspensions and re-enters execute with a null first argument and this continuation.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of WeldeTecCheckCtnUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.WeldeTecCheckCtnUseCase", f = "WeldeTecCheckCtnUseCase.kt", l = 10, m = "execute")
public final class WeldeTecCheckCtnContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WeldeTecCheckCtnUseCase this$0;

    public WeldeTecCheckCtnContinuation(WeldeTecCheckCtnUseCase weldeTecCheckCtnUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = weldeTecCheckCtnUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever execute yields, a final value or the suspension marker, is returned unchanged
        // to the caller that resumed this object.
        return this.this$0.execute(null, this);
    }
}
