/*
 * Coroutine body that sends a single "radio_lists" tracking event with no parameters when it runs.
 * invoke builds a fresh instance through create and runs invokeSuspend on it with Unit, which
 * finishes without suspending and returns Unit.
 */
package app.widget.render;

import analytics5.HitterAnalytics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "kz.alnevia.radio.AlneviaRadioListWidgetComposableRenderer$Render$1$1", f = "AlneviaRadioListWidgetComposableRenderer.kt", l = {}, m = "invokeSuspend")
public final class RadioListTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public RadioListTracker() {
        super(0);
        throw null;
    }

    public RadioListTracker(int i7, Continuation continuation) {
        super(i7, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver object is ignored, and 2 is the arity passed to SuspendLambda, matching
        // Function2.
        return new RadioListTracker(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RadioListTracker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, so the event is tracked only on a successful
        // start.
        ResultKt.throwOnFailure(obj);
        HitterAnalytics.INSTANCE.track("radio_lists", null);
        return Unit.INSTANCE;
    }
}
