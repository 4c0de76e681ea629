/*
 * Coroutine continuation for BlockUserUseCase.execute. It keeps the resume value and the state
 * label, and when resumed it hands itself back to execute so the suspended call carries on.
 */
package messenger3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.feature.messenger.domain.BlockUserUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of BlockUserUseCase.execute
@DebugMetadata(c = "my.beeline.hub.feature.messenger.domain.BlockUserUseCase", f = "BlockUserUseCase.kt", l = 10, m = "execute")
public final class BlockUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BlockUserUseCase this$0;

    public BlockUserContinuation(BlockUserUseCase blockUserUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = blockUserUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume so execute reuses this object; for example,
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
