/*
 * Runs the showcase refresh. It marks the state as refreshing, then starts two coroutines on the
 * view model scope: one reloads the categories and one runs the refresh. The suspend body itself
 * never suspends; it sets the flag and returns Unit once both launches are made, and the launched
 * coroutines carry the work.
 */
package app.showcase.ui2;

import showcase.DefaultShowcaseComponent;
import showcase.ShowcaseComponent;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import scopes.ContextScope;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.ShowcaseContentKt$ShowcaseContent$refresh$1", f = "ShowcaseContent.kt", l = {}, m = "invokeSuspend")
public final class ShowcaseRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DefaultShowcaseComponent $viewModel;

    // Keeps only the component; create builds a new instance for each run, so the same refresh
    // lambda can be started again.
    public ShowcaseRefreshAction(DefaultShowcaseComponent defaultShowcaseComponent, Continuation continuation) {
        this.$viewModel = defaultShowcaseComponent;
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowcaseRefreshAction(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowcaseRefreshAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        ShowcaseViewModel showcaseViewModel = this.$viewModel.store;
        MutableStateFlow mutableStateFlow = showcaseViewModel.stateFlow;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ShowcaseComponent.State.copy$default((ShowcaseComponent.State) value, null, false, false, true, null, null, null, null, null, 503, null)));
        LoadCategoriesCoroutine loadCategoriesCoroutine = new LoadCategoriesCoroutine(showcaseViewModel, null);
        ContextScope scope = showcaseViewModel.scope;
        // The nulls with mask 3 leave the two optional launch parameters at their defaults. The
        // two coroutines run concurrently on the same scope, with no fixed order of completion.
        CoroutineBuilders.launch(scope, null, null, loadCategoriesCoroutine, 3);
        CoroutineBuilders.launch(scope, null, null, new RefreshCoroutine(showcaseViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
