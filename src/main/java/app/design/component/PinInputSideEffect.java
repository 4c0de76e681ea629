/*
 * Coroutine body, run once per launch, that passes its stored focusController to z_2.b and
 * finishes without suspending. Create builds a fresh copy bound to the same controller and a new
 * continuation, and invoke chains create with invokeSuspend(Unit), so each start runs on its own
 * instance.
 */
package app.design.component;

import W0.z_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "my.beeline.hub.design.component.PinInputKt$PinInput$1$1", f = "PinInput.kt", l = {}, m = "invokeSuspend")
public final class PinInputSideEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final z_2 focusController;

    public PinInputSideEffect(z_2 focusController, Continuation<? super PinInputSideEffect> continuation) {
        // Arity 2 matches the scope and continuation parameters that invoke accepts.
        super(2, (Continuation) continuation);
        this.focusController = focusController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PinInputSideEffect(this.focusController, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PinInputSideEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is started with a failed result, this rethrows it before the controller
        // is touched.
        ResultKt.throwOnFailure(obj);
        z_2.b(this.focusController);
        return Unit.INSTANCE;
    }
}
