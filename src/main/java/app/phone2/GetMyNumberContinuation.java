/*
 * Holds the resume state of PhoneLookup.lookUp. When resumed, it keeps the result, flags the label
 * and calls lookUp again with itself, so the lookup can read its stored label and result from this
 * continuation.
 */
package app.phone2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.login.domain.GetMyNumberUseCase", f = "GetMyNumberUseCase.kt", l = {7}, m = "execute")
public final class GetMyNumberContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PhoneLookup useCase;

    public GetMyNumberContinuation(PhoneLookup phoneLookup, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = phoneLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the low bits keep the step number, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.lookUp(this);
    }
}
