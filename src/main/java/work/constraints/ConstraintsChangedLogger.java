/*
 * A suspend lambda that, on every run, logs a debug message naming the captured WorkSpec under
 * PayByBalanceCallback.TAG and returns Unit without suspending.
 */
package work.constraints;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.functions.Function2;
import app.work.Logger2;
import app.work.constraints.ConstraintStatus;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt$awaitConstraintsNotMet$2", f = "ConstraintTrackingWorker.kt", l = {}, m = "invokeSuspend")
public final class ConstraintsChangedLogger extends SuspendLambda implements Function2 {
    public final /* synthetic */ WorkSpec workSpec;

    public ConstraintsChangedLogger(WorkSpec workSpec, Continuation<? super ConstraintsChangedLogger> continuation) {
        super(2, (Continuation) continuation);
        this.workSpec = workSpec;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a fresh instance per call with the same workSpec, so each run has its own
        // coroutine state.
        return (Continuation<Unit>) (Continuation) new ConstraintsChangedLogger(this.workSpec, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ConstraintStatus, so another type throws
        // ClassCastException, but the status itself is never read.
        return ((ConstraintsChangedLogger) (Object) create((ConstraintStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure, before anything is logged.
        ResultKt.throwOnFailure(obj);
        Logger2.get().debug(PayByBalanceCallback.TAG, "Constraints changed for " + this.workSpec);
        return Unit.INSTANCE;
    }
}
