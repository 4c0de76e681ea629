/*
 * State holder for GetWeldeTecPasswordUseCase.execute. invokeSuspend saves what the awaited call
 * produced and reruns execute(null, this), which continues at the recorded label.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.domain.weldetec.GetWeldeTecPasswordUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetWeldeTecPasswordUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetWeldeTecPasswordUseCase", f = "GetWeldeTecPasswordUseCase.kt", l = 13, m = "execute")
public final class GetWeldeTecPasswordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetWeldeTecPasswordUseCase this$0;

    public GetWeldeTecPasswordContinuation(GetWeldeTecPasswordUseCase getWeldeTecPasswordUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getWeldeTecPasswordUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets execute recognise this instance as a resume; for example, label 0
        // becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
