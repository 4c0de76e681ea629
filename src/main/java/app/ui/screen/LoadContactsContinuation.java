/*
 * Coroutine body that calls the view model's onBack once when started and then completes without
 * suspending. create makes a fresh instance for each launch, and invoke runs that instance's body
 * with Unit as its input.
 */
package app.ui.screen;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.contract.NumberCatalogContract;

@DebugMetadata(c = "my.beeline.hub.feature.contact.ui.screen.ContactsScreenKt$Content$1$1", f = "ContactsScreen.kt", l = {}, m = "invokeSuspend")
public final class LoadContactsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NumberCatalogContract viewModel;

    public LoadContactsContinuation(NumberCatalogContract numberCatalogContract, Continuation<? super LoadContactsContinuation> continuation) {
        // Arity 2 matches the two arguments invoke receives: a coroutine scope and a completion
        // continuation.
        super(2, (Continuation) continuation);
        this.viewModel = numberCatalogContract;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each create returns a new continuation that shares only the view model, so one run's
        // state is not reused by the next.
        return (Continuation<Unit>) (Continuation) new LoadContactsContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast to CoroutineScope, so any other argument type throws before onBack
        // runs.
        return ((LoadContactsContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result carries a failure, so onBack is reached
        // only on a normal start.
        ResultKt.throwOnFailure(result);
        this.viewModel.onBack();
        return Unit.INSTANCE;
    }
}
