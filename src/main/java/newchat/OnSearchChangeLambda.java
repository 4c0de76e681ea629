/*
 * Coroutine body that stores a new search text in the view model's searchQuery state. create
 * builds a fresh copy bound to the same view model and text for each launch, and invoke runs that
 * copy. invokeSuspend writes the text and finishes without suspending.
 */
package newchat;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "my.beeline.hub.feature.messenger.ui.newchat.NewChatViewModel$onSearchChange$1", f = "NewChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnSearchChangeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewChatViewModelImpl this$0;
    public final String text;

    public OnSearchChangeLambda(NewChatViewModelImpl newChatViewModelImpl, String str, Continuation<? super OnSearchChangeLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = newChatViewModelImpl;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OnSearchChangeLambda(this.this$0, this.text, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each launch's state apart from this one.
        return ((OnSearchChangeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any write happens.
        ResultKt.throwOnFailure(obj);
        ((MutableState) this.this$0.searchQuery).setValue(this.text);
        return Unit.INSTANCE;
    }
}
