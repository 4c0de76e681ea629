/*
 * Keeps the paused state of PricePlanOfferUseCase.execute at its single suspension point, with
 * label as its progress and result as the resumed value.
 */
package priceplan3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "my.beeline.hub.feature.velveria.offer.PricePlanOfferUseCase", f = "PricePlanOfferUseCase.kt", l = {32}, m = "execute")
public final class ExecuteContinuation extends ContinuationImpl {
    public final PricePlanOfferUseCase useCase;
    public int label;
    public Object result;

    public ExecuteContinuation(PricePlanOfferUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // execute takes only this continuation, so resuming passes nothing else, and its state
        // lives here.
        return this.useCase.execute(this);
    }
}
