/*
 * Coroutine body that sets a shared MutableState flag to true each time it is launched. create
 * copies the captured state into a fresh instance for every start, and invoke builds one and runs
 * it at once with Unit as the initial result.
 */
package app.counteroffer;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "my.beeline.hub.ui.tariff.counteroffer.CounterOfferContentKt$AnimatedContentWrapper$1$1", f = "CounterOfferContent.kt", l = {}, m = "invokeSuspend")
public final class SetVisibleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibleState;

    public SetVisibleCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetVisibleCoroutine(this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetVisibleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; otherwise the body has no suspension point
        // and finishes in one step.
        ResultKt.throwOnFailure(obj);
        // Writing true when the flag is already true leaves its value the same.
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
