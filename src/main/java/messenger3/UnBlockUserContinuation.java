/*
 * Continuation for UnBlockUserUseCase.execute. invokeSuspend saves the value it was resumed with
 * and calls execute(null, this), so the resumed call receives no argument other than this object.
 */
package messenger3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.feature.messenger.domain.UnBlockUserUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of UnBlockUserUseCase.execute
@DebugMetadata(c = "my.beeline.hub.feature.messenger.domain.UnBlockUserUseCase", f = "UnBlockUserUseCase.kt", l = 10, m = "execute")
public final class UnBlockUserContinuation extends ContinuationImpl {
    /**
     * Set on every resume, overwriting the previous value.
     */
    public Object result;
    public int label;
    public final UnBlockUserUseCase this$0;

    public UnBlockUserContinuation(UnBlockUserUseCase unBlockUserUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = unBlockUserUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
