/*
 * Holds the suspended state of PayByBalanceCallback.awaitConstraintsNotMet. On resume,
 * invokeSuspend stores the value in result and sets the sign bit of labelBits to mark the frame as
 * resumed. It then calls awaitConstraintsNotMet again with this frame, passing null for the other
 * arguments.
 */
package work.constraints;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt", f = "ConstraintTrackingWorker.kt", l = {160}, m = "awaitConstraintsNotMet")
public final class AwaitConstraintsContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public AwaitConstraintsContinuation() {
        super(null);
        throw null;
    }

    public AwaitConstraintsContinuation(Continuation<? super AwaitConstraintsContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return PayByBalanceCallback.awaitConstraintsNotMet(null, null, this);
    }
}
