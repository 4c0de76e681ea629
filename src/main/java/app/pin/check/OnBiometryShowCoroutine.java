/*
 * A coroutine body that replaces the pin view model's state with a copy holding null where
 * OnBiometryClickCoroutine passes a newly built prompt. create binds a new instance to the same
 * view model for each run, and invoke creates one and runs it at once. The body finishes without
 * suspending.
 */
package app.pin.check;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import pin.PinViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "my.beeline.hub.feature.pin.feature.check.CheckPinViewModel$onBiometryShow$1", f = "CheckPinViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnBiometryShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CheckPinViewModel viewModel;

    public OnBiometryShowCoroutine(CheckPinViewModel checkPinViewModel, Continuation<? super OnBiometryShowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = checkPinViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnBiometryShowCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OnBiometryShowCoroutine onBiometryShowCoroutine = (OnBiometryShowCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        return onBiometryShowCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before the state is read.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.state;
        // Repeats the read-then-compareAndSet until no other writer has changed the state in
        // between, so each copy is made from the latest value.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PinViewModel.PinState.copy$default((PinViewModel.PinState) value, null, null, false, null, 127)));
        return Unit.INSTANCE;
    }
}
