/*
 * Continuation for GetWeldeTecSessionStatusUseCase.execute. It carries the resume value and step
 * label between suspensions and re-enters execute with null and itself each time it resumes.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.domain.weldetec.GetWeldeTecSessionStatusUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetWeldeTecSessionStatusUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetWeldeTecSessionStatusUseCase", f = "GetWeldeTecSessionStatusUseCase.kt", l = 15, m = "execute")
public final class GetWeldeTecSessionStatusContinuation extends ContinuationImpl {
    /**
     * Written before re-entry, so execute sees the value from the call it was waiting on.
     */
    public Object result;
    public int label;
    public final GetWeldeTecSessionStatusUseCase this$0;

    public GetWeldeTecSessionStatusContinuation(GetWeldeTecSessionStatusUseCase getWeldeTecSessionStatusUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getWeldeTecSessionStatusUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
