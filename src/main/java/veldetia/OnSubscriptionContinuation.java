/*
 * Holds the suspended state of SubscribedFlowCollector.onSubscription so that it can be resumed.
 * invokeSuspend stores the result, sets the sign bit of label and calls onSubscription on owner
 * again with this object.
 */
package veldetia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.flow.SubscribedFlowCollector;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = { 422, 426 }, m = "onSubscription")
public final class OnSubscriptionContinuation extends ContinuationImpl {
    public SubscribedFlowCollector collector;
    public Xg.u_2 subscriber;
    // Fixed at construction, so every resume returns to the same collector.
    public final SubscribedFlowCollector<Object> owner;
    public Object result;
    public int label;

    public OnSubscriptionContinuation(SubscribedFlowCollector subscribedFlowCollector, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscribedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSubscription(this);
    }
}
