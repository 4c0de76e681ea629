/*
 * Continuation that resumes ValidatePhoneUseCase.execute after it suspends. invokeSuspend keeps
 * the result, sets the top bit of label while keeping its low bits, and calls execute again with
 * null and this object.
 */
package seb.validation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "my.beeline.hub.feature.seb.data.domain.usecase.ValidatePhoneUseCase",
        f = "ValidatePhoneUseCase.kt",
        l = {13},
        m = "execute"
)
public final class ValidatePhoneExecuteContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ValidatePhoneUseCase useCase;

    public ValidatePhoneExecuteContinuation(ValidatePhoneUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return useCase.execute(null, this);
    }
}
