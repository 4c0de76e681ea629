/*
 * Continuation for the use case's execute when it suspends. On resumption it stores the result,
 * sets the sign bit of label and calls execute again with itself, which lets execute recognise and
 * resume this continuation instead of starting anew.
 */
package app.mobileid.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.mobileid.domain.MobileIdAuthUseCase", f = "MobileIdAuthUseCase.kt", l = {22}, m = "execute")
public final class MobileIdAuthContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MobileIdAuthUseCase useCase;

    public MobileIdAuthContinuation(MobileIdAuthUseCase mobileIdAuthUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = mobileIdAuthUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null because execute is expected to take its inputs from
        // the saved continuation state when resuming.
        return this.useCase.execute(null, this);
    }
}
