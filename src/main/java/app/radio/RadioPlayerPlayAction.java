/*
 * Coroutine body that pauses radio playback. invoke builds a fresh instance bound to the same view
 * model through create and runs invokeSuspend at once. invokeSuspend calls pause on the radio
 * source only when player.c() is true. It then completes with Unit and never suspends.
 */
package app.radio;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kz.brivarix.player.ui.RadioStationsPlayerViewModel$pause$1", f = "RadioStationsPlayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class RadioPlayerPlayAction extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; each call gets its own instance, so separate launches
        // share no state beyond the view model.
        return (Continuation<Unit>) (Continuation) new RadioPlayerPlayAction(this.viewModel, (Continuation) continuation);
    }

    public RadioPlayerPlayAction(RadioPlayerViewModel viewModel, Continuation<? super RadioPlayerPlayAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    public final RadioPlayerViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The Unit passed to invokeSuspend stands as a successful result, so throwOnFailure lets
        // it through.
        return ((RadioPlayerPlayAction) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any player
        // call.
        ResultKt.throwOnFailure(obj);
        if (this.viewModel.player.c()) {
            this.viewModel.radioStationsSource.pause();
        }
        return Unit.INSTANCE;
    }

}
