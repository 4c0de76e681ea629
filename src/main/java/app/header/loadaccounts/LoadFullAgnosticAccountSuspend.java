/*
 * Coroutine body that resets the header's account list to a single entry for the stored phone
 * number. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend reads the phone number from the view model's preferences, translates the subtitle
 * key, and swaps a new accounts state into the view model's mutableState. It never suspends, so it
 * completes on the first call.
 */
package app.header.loadaccounts;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import my.beeline.hub.feature.header.api.HeaderComponent;
import my.beeline.hub.feature.header.api.model.MultiAccountState;
import my.beeline.hub.feature.header.api.model.MultiAccountsState;

@DebugMetadata(c = "my.beeline.hub.feature.header.HeaderViewModel$loadFullAgnosticAccount$1", f = "HeaderViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFullAgnosticAccountSuspend extends SuspendLambda implements Function2 {

    public final HeaderViewModel viewModel;

    public LoadFullAgnosticAccountSuspend(HeaderViewModel headerViewModel, Continuation<? super LoadFullAgnosticAccountSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = headerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance bound to the same view model. The scope argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new LoadFullAgnosticAccountSuspend(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFullAgnosticAccountSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        String phoneNumber = this.viewModel.preferences.getPhoneNumber();
        MultiAccountState multiAccountState = new MultiAccountState(phoneNumber, this.viewModel.strings.translate("header.account.subtitle.text"), 478);
        MutableStateFlow mutableState = this.viewModel.mutableState;
        // Atomically replace the accounts part of the header state with the single current account
        while (true) {
            // Reading, copying and calling compareAndSet in a loop keeps concurrent writers from
            // being overwritten. If another update lands between getValue and compareAndSet, the
            // set fails and the copy is rebuilt from the newer value.
            Object value = mutableState.getValue();
            HeaderComponent.HeaderState state = (HeaderComponent.HeaderState) value;
            // Only the accounts field is rebuilt, with a MultiAccountsState wrapping a one-element
            // list. copy$default keeps the other fields of the current state as its trailing mask
            // argument selects.
            HeaderComponent.HeaderState copy = HeaderComponent.HeaderState.copy$default(state, null,
                    HeaderComponent.AccountsState.copy$default(state.accountsState, null, new MultiAccountsState(2, false, CollectionsKt.listOf(multiAccountState)), 1), null,
                    false, 29);
            if (mutableState.compareAndSet(value, copy)) {
                return Unit.INSTANCE;
            }
        }
    }
}
