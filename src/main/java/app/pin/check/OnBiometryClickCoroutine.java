/*
 * A coroutine body that puts a newly built biometry prompt into the pin view model's state. create
 * binds a new instance to the same view model for each launch, and invoke creates one and runs its
 * body at once. invokeSuspend updates the state flow in a compare-and-set loop so that concurrent
 * writers do not lose updates.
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

@DebugMetadata(c = "my.beeline.hub.feature.pin.feature.check.CheckPinViewModel$onBiometryClick$1", f = "CheckPinViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnBiometryClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CheckPinViewModel viewModel;

    public OnBiometryClickCoroutine(CheckPinViewModel checkPinViewModel, Continuation<? super OnBiometryClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = checkPinViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnBiometryClickCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and not kept. The new instance takes the given
        // continuation.
        OnBiometryClickCoroutine onBiometryClickCoroutine = (OnBiometryClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        return onBiometryClickCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any state is touched.
        ResultKt.throwOnFailure(obj);
        CheckPinViewModel checkPinViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = checkPinViewModel.state;
        // Retries until compareAndSet succeeds, so a state replaced by another writer is read and
        // copied again, and buildBiometryPrompt may run more than once.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PinViewModel.PinState.copy$default((PinViewModel.PinState) value, null, null, false, checkPinViewModel.buildBiometryPrompt(), 127)));
        return Unit.INSTANCE;
    }
}
