/*
 * Continuation for WeldeTecAddFmcSimUseCase.execute. It stores the result of the awaited call,
 * marks label as resumed and calls execute(null, this), so the use case continues past its
 * suspension.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of WeldeTecAddFmcSimUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.WeldeTecAddFmcSimUseCase", f = "WeldeTecAddFmcSimUseCase.kt", l = 10, m = "execute")
public final class WeldeTecAddFmcSimContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The use case whose execute this object resumes, set once.
     */
    public final WeldeTecAddFmcSimUseCase this$0;

    public WeldeTecAddFmcSimContinuation(WeldeTecAddFmcSimUseCase weldeTecAddFmcSimUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = weldeTecAddFmcSimUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
