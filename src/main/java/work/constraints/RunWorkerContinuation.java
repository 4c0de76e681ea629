/*
 * Holds the suspended state of ConstraintTrackingWorker.d for one worker. On resume, invokeSuspend
 * stores the value in result and sets the sign bit of label to mark the frame as resumed. It then
 * re-enters d with this frame, passing null for the other three arguments.
 */
package work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorker", f = "ConstraintTrackingWorker.kt", l = {125}, m = "runWorker")
public final class RunWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ConstraintTrackingWorker worker;

    public RunWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, null, null, null, this);
    }
}
