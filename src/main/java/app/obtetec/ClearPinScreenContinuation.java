/*
 * Suspend lambda that updates the view model's uiState without suspending. It replaces the current
 * ObteTecState with the result of ObteTecState.copy given false, six nulls and 447, and then
 * returns Unit. create builds a fresh instance bound to the same view model for each launch, and
 * invoke creates one and runs invokeSuspend with Unit.
 */
package app.obtetec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "my.beeline.hub.features.obtetec.ui.ObteTecViewModel$clearPinScreen$1", f = "ObteTecViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearPinScreenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObteTecViewModel viewModel;

    public ClearPinScreenContinuation(ObteTecViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearPinScreenContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ClearPinScreenContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(value);
        MutableStateFlow stateFlow = this.viewModel.uiState;
        Object state;
        // retry until the copied state is swapped in atomically
        do {
            // compareAndSet fails if another writer changed uiState after getValue, and the loop
            // then copies the newer state, so a concurrent update is not overwritten.
            state = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(state, ObteTecViewModel.ObteTecState.copy((ObteTecViewModel.ObteTecState) state, false, null, null, null, null, null, null, 447)));
        return Unit.INSTANCE;
    }
}
