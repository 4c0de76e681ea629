/*
 * Coroutine body that starts loading a page by its id. When run, it gets the activity's lazily
 * created view model as a SuperPowerInteractor. It then launches LoadPageCoroutine with that page
 * id and returns at once, without waiting for the load. The load therefore follows the view
 * model's lifetime, not the scope this coroutine runs in.
 */
package my.beeline.hub.ui.superpower;

import superpower.LoadPageCoroutine;
import superpower.SuperPowerInteractor;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import lf.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "my.beeline.hub.ui.superpower.SuperPowerContentActivity$onCreate$1$1$1", f = "SuperPowerContentActivity.kt", l = {}, m = "invokeSuspend")
public final class SuperPowerPageLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SuperPowerContentActivity activity;
    public final String pageId;

    public SuperPowerPageLoadCoroutine(SuperPowerContentActivity superPowerContentActivity, String str, Continuation<? super SuperPowerPageLoadCoroutine> continuation) {
        super(2, continuation);
        this.activity = superPowerContentActivity;
        this.pageId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured activity and page id into a fresh instance, so each start gets its
        // own state machine.
        return new SuperPowerPageLoadCoroutine(this.activity, this.pageId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SuperPowerPageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries an exception. With no suspension points, this only
        // checks the initial input.
        ResultKt.throwOnFailure(obj);
        // Reading the Lazy value creates the view model on first access; later reads return the
        // same instance.
        SuperPowerInteractor interactor = (SuperPowerInteractor) ((Lazy) this.activity.viewModel).getValue();
        String pageId = this.pageId;
        // Loads the page inside the view model's own scope
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(interactor), null, null, new LoadPageCoroutine(interactor, pageId, null), 3, null);
        return Unit.INSTANCE;
    }
}
