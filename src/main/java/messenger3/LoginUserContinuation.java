/*
 * Continuation for LoginUserUseCase.execute. Each resume stores the awaited result and calls
 * execute again with this object, which continues from the step recorded in label.
 */
package messenger3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of LoginUserUseCase.execute
@DebugMetadata(c = "my.beeline.hub.feature.messenger.domain.LoginUserUseCase", f = "LoginUserUseCase.kt", l = {29, 31, 32}, m = "execute")
public final class LoginUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginUserUseCase this$0;

    public LoginUserContinuation(LoginUserUseCase loginUserUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loginUserUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells a resume apart from a fresh call without losing the step: 2 becomes
        // -2147483646, and masking the bit off gives 2 again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
