/*
 * Keeps the suspended state of GetAvailablePeriodsUseCase.execute() across its single suspension
 * point. When the awaited work completes, invokeSuspend saves the delivered value in result and
 * calls execute() again with this same object, so execute() continues from the step recorded in
 * label instead of starting over.
 */
package app.notifications;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.dorleren.domain.GetAvailablePeriodsUseCase", f = "GetAvailablePeriodsUseCase.kt", l = {12}, m = "execute")
public final class AvailablePeriodsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetAvailablePeriodsUseCase useCase;

    public AvailablePeriodsContinuation(GetAvailablePeriodsUseCase getAvailablePeriodsUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = getAvailablePeriodsUseCase;
    }

    @Override // coroutine.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended execute()
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
