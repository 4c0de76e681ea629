/*
 * Suspend lambda that applies a new enabled value to a PredictiveBackCallback. It captures the
 * callback and the flag, and each invoke builds a fresh copy through create and then runs
 * invokeSuspend, which returns without suspending.
 */
package app.compose.back;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@coroutine.DebugMetadata(c = "androidx.activity.compose.PredictiveBackHandlerKt$PredictiveBackHandler$2$1", f = "PredictiveBackHandler.kt", l = {}, m = "invokeSuspend")
public final class PredictiveBackEffect extends coroutine.SuspendLambda implements Function2 {
    public final PredictiveBackCallback callback;
    public final boolean enabled;

    public PredictiveBackEffect(PredictiveBackCallback predictiveBackCallback, boolean enabled, Continuation<? super PredictiveBackEffect> continuation) {
        super(2, (Continuation) continuation);
        this.callback = predictiveBackCallback;
        this.enabled = enabled;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PredictiveBackEffect(this.callback, this.enabled, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PredictiveBackEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PredictiveBackCallback predictiveBackCallback = this.callback;
        boolean enabled = this.enabled;
        // A leftover job is cancelled only when disabling while no gesture has started and the
        // callback is still enabled: enabled false, backStarted false, isEnabled true cancels it,
        // while during an active gesture the job keeps running.
        if (!enabled && !predictiveBackCallback.backStarted && predictiveBackCallback.isEnabled()) {
            BackGestureJob backGestureJob = predictiveBackCallback.job;
            if (backGestureJob != null) {
                backGestureJob.cancel();
            }
        }
        // The flag is applied in every case, including mid-gesture, and after any cancellation.
        predictiveBackCallback.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
