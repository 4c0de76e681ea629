/*
 * Suspend block that runs a stored callback once and then finishes. create makes a fresh copy
 * bound to a new continuation, and invoke builds such a copy and runs it immediately.
 * invokeSuspend does the work: it rethrows any failure carried in the incoming result, then calls
 * onDone and returns Unit without ever suspending.
 */
package roaming.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "my.beeline.hub.feature.b2broaming.ui.B2BRoamingScreenContentKt$RoamingContent$1$3$1$1", f = "B2BRoamingScreenContent.kt", l = {}, m = "invokeSuspend")
public final class RoamingActionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Callback run each time the block runs. Copies made by create share this same callback
    // object.
    public final Function0<Unit> onDone;

    public RoamingActionEffect(Function0<Unit> function0, Continuation<? super RoamingActionEffect> continuation) {
        // The arity of 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.onDone = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call returns a new instance, so one RoamingActionEffect object is never resumed
        // twice.
        return (Continuation<Unit>) (Continuation) new RoamingActionEffect(this.onDone, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoamingActionEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is fetched but never returned, because the body has no suspension
        // point.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
