/*
 * Coroutine body that, once started, calls SplashViewModel.navigateByAuthState for the view model
 * it was built with and then finishes. create makes a fresh instance for each start, and invoke
 * builds one and runs it with Unit. invokeSuspend never suspends, so the coroutine completes in a
 * single step.
 */
package my.beeline.hub.feature.splash.impl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "my.beeline.hub.feature.splash.impl.SplashViewModel$onContinueStart$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel viewModel;

    public StartSessionCoroutine(SplashViewModel splashViewModel, Continuation<? super StartSessionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartSessionCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Each invocation gets its own instance from create, so no state is shared between
        // launches.
        return ((StartSessionCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any navigation happens.
        ResultKt.throwOnFailure(result);
        SplashViewModel.navigateByAuthState(this.viewModel);
        return Unit.INSTANCE;
    }
}
