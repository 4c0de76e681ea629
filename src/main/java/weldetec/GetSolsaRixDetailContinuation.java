/*
 * Continuation for GetSolsaRixDetailUseCase.execute, which takes an object and an int before the
 * continuation. On resume those two are passed as null and 0, and only this object carries state.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetSolsaRixDetailUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetSolsaRixDetailUseCase", f = "GetSolsaRixDetailUseCase.kt", l = 10, m = "execute")
public final class GetSolsaRixDetailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetSolsaRixDetailUseCase this$0;

    public GetSolsaRixDetailContinuation(GetSolsaRixDetailUseCase getSolsaRixDetailUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getSolsaRixDetailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with MIN_VALUE keeps the low 31 bits, so label 1 reads as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, 0, this);
    }
}
