/*
 * Coroutine body that copies a query string into the view model's comment-input state. invoke
 * builds a fresh instance through create with the same view model and query, then runs
 * invokeSuspend at once. The body has no suspension points, so it finishes in a single step and
 * returns Unit.
 */
package app.address;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "my.beeline.hub.feature.torlanix.screen.address.AddressViewModel$onSearchChange$1", f = "AddressViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddressSearchChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddressViewModel viewModel;
    public final String query;

    public AddressSearchChangeAction(final AddressViewModel viewModel, final String query, final Continuation completion) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return (Continuation) new AddressSearchChangeAction(viewModel, query, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddressSearchChangeAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any state is written.
        ResultKt.throwOnFailure(obj);
        ((MutableState) viewModel.getCommentInput()).setValue(query);
        // Writing through MutableState.setValue notifies Compose readers of the comment input,
        // which then recompose with the query.
        return Unit.INSTANCE;
    }
}
