/*
 * Resumption object for RegisterUserUseCase.execute, which takes only its continuation. It records
 * the awaited result and re-enters execute so the method proceeds past its suspension.
 */
package messenger3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.feature.messenger.domain.RegisterUserUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of RegisterUserUseCase.execute
@DebugMetadata(c = "my.beeline.hub.feature.messenger.domain.RegisterUserUseCase", f = "RegisterUserUseCase.kt", l = 38, m = "execute")
public final class RegisterUserContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Step index within execute. A fresh instance starts at 0, and invokeSuspend ORs in the sign
     * bit before re-entry.
     */
    public int label;
    public final RegisterUserUseCase this$0;

    public RegisterUserContinuation(RegisterUserUseCase registerUserUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registerUserUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
