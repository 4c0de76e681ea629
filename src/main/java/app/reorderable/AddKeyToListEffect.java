/*
 * Suspend block that appends one item key to the reorder state's itemKeys. create builds a fresh
 * instance holding the same state and key for each run. invoke builds that instance and runs it at
 * once with Unit, and invokeSuspend does the work. The body never suspends, so a run finishes in
 * one step and returns Unit.
 */
package app.reorderable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.elroVex.utils.ReorderableLazyListKt$ReorderableItem$2$1", f = "ReorderableLazyList.kt", l = {}, m = "invokeSuspend")
public final class AddKeyToListEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $key;
    public final ActionRowState $reorderState;

    public AddKeyToListEffect(ActionRowState reorderState, String key, Continuation continuation) {
        super(2, continuation);
        this.$reorderState = reorderState;
        this.$key = key;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own instance and continuation, while the state and key references
        // stay shared with this one.
        return (Continuation<Unit>) (Continuation) new AddKeyToListEffect(this.$reorderState, this.$key, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddKeyToListEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the key is added, so itemKeys is left
        // untouched on failure.
        ResultKt.throwOnFailure(obj);
        this.$reorderState.itemKeys.add(this.$key);
        return Unit.INSTANCE;
    }
}
