/*
 * Carries the suspended state of CheckStatusUseCase.execute between resumptions. When the
 * coroutine machinery resumes it, invokeSuspend stores the outcome in result and calls execute
 * again with this same object.
 */
package buynumber.result;

import my.beeline.hub.feature.buynumber.result.CheckStatusUseCase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.feature.buynumber.result.CheckStatusUseCase", f = "CheckStatusUseCase.kt", l = 15, m = "execute")
public final class CheckStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CheckStatusUseCase useCase;

    public CheckStatusContinuation(CheckStatusUseCase checkStatusUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.useCase = checkStatusUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label as a resume flag that execute can read back from this object.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
