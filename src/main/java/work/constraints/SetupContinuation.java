/*
 * Holds the suspended state of ConstraintTrackingWorker.e for one worker. On resume, invokeSuspend
 * stores the value in result and sets the sign bit of label to mark the frame as resumed. It then
 * re-enters e with the worker and this frame.
 */
package work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorker", f = "ConstraintTrackingWorker.kt", l = {97}, m = "setupAndRunConstraintTrackingWork")
public final class SetupContinuation extends ContinuationImpl {
    // Nothing in this class writes savedWorker or savedDelegate; they travel with the frame from
    // suspension to resume.
    public ConstraintTrackingWorker savedWorker;
    public androidx.work.d_2 savedDelegate;
    public Object result;
    public int label;
    public final /* synthetic */ ConstraintTrackingWorker worker;

    public SetupContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.e(this.worker, this);
    }
}
