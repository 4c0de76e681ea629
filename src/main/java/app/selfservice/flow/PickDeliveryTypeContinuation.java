/*
 * Holds the resume state for the interactor's pickDeliveryType path: the pending delivery type,
 * the last result and the step label. On resume, invokeSuspend calls the interactor's
 * fetchResource again with this continuation.
 */
package app.selfservice.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.selfservice.domain.ASimManagerInteractor", f = "ASimManagerInteractor.kt", l = {66, 71}, m = "pickDeliveryType")
public final class PickDeliveryTypeContinuation extends ContinuationImpl {
    public Object deliveryType;
    public int label;
    public final ASimManagerInteractor interactor;
    public Object result;

    public PickDeliveryTypeContinuation(ASimManagerInteractor aSimManagerInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = aSimManagerInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, and the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resume; the state travels in this object instead.
        return this.interactor.fetchResource(null, this);
    }
}
