/*
 * Continuation state for the suspending startProcess on DeliveryUseCase. label records where that
 * method resumes. When the continuation is resumed, invokeSuspend stores the result, sets the sign
 * bit of label, and calls startProcess again with this continuation.
 */
package app.buynumber.delivery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import my.beeline.hub.feature.buynumber.delivery.DeliveryUseCase;
import my.beeline.selfservice.data.IdData;

@DebugMetadata(c = "my.beeline.hub.feature.buynumber.delivery.DeliveryUseCase", f =
        "DeliveryUseCase.kt", l = {22, 23, 25}, m = "startProcess")
public final class StartProcessContinuation extends ContinuationImpl {
    public Object L$0;
    public IdData L$1;
    public Object L$2;
    public int label;
    public final DeliveryUseCase owner;

    // The outer continuation is passed to the superclass so that the final result of startProcess
    // reaches the caller.
    public StartProcessContinuation(DeliveryUseCase deliveryUseCase, ContinuationImpl
            continuation) {
        super(continuation);
        this.owner = deliveryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        // Setting the Integer.MIN_VALUE bit lets startProcess, when it is given this continuation,
        // tell a resumption apart from a new call.
        this.label |= Integer.MIN_VALUE;
        Object process = this.owner.startProcess(null, this);
        return process;
    }
}
