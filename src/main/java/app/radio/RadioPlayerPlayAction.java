package app.radio;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import continuation.CoroutineContinuation;

import app.di.function.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kz.brivarix.player.ui.RadioStationsPlayerViewModel$pause$1", f = "RadioStationsPlayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class RadioPlayerPlayAction extends SuspendLambda implements Function2 {

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RadioPlayerPlayAction(this.viewModel, (CoroutineContinuation) continuation);
    }

    public RadioPlayerPlayAction(RadioPlayerViewModel viewModel, CoroutineContinuation<? super RadioPlayerPlayAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    public final RadioPlayerViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Goes through create so each call gets a fresh instance, then runs the body at once.
        return ((RadioPlayerPlayAction) (Object) create((CoroutineScope) obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before doing any work.
        ResultKt.throwOnFailure(obj);
        // The source is paused only when player.c() is true; otherwise nothing happens.
        if (this.viewModel.player.c()) {
            this.viewModel.radioStationsSource.pause();
        }
        // Always finishes without suspending.
        return Unit.INSTANCE;
    }

}
