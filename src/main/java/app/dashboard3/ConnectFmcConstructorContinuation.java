/*
 * Holds the state for resuming ChangePricePlanUseCase.changePlan after it suspends, and re-enters
 * that method with itself as the continuation once a result arrives.
 */
package app.dashboard3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.ConnectFmcConstructorUseCase", f = "ConnectFmcConstructorUseCase.kt", l = {10}, m = "execute")
public final class ConnectFmcConstructorContinuation extends ContinuationImpl {
    public Object result;
    public final ChangePricePlanUseCase useCase;
    public int label;

    public ConnectFmcConstructorContinuation(ChangePricePlanUseCase changePricePlanUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = changePricePlanUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention that lets the
        // re-entered method tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.changePlan(null, this);
    }
}
