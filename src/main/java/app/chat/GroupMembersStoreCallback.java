/*
 * Main-thread follow-up coroutine for a group-members lookup. It receives the AnalysisScheduler
 * and the params map that GroupMembersStore has just filled. create() copies both into a fresh
 * instance, so every launch starts from the same captured values. The body checks that it was
 * resumed with a success result and returns Unit without reading either field.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.crashreport.AnalysisScheduler;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.GroupManager$getGroupMembersList$2$1", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class GroupMembersStoreCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ AnalysisScheduler $listener;
    public final /* synthetic */ HashMap<String, Object> $params;

    public GroupMembersStoreCallback(AnalysisScheduler analysisScheduler, HashMap<String, Object> hashMap, Continuation continuation) {
        super(2, continuation);
        this.$listener = analysisScheduler;
        this.$params = hashMap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // invoke() builds a new instance through create() and runs its body at once with Unit as
        // input.
        return ((GroupMembersStoreCallback) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupMembersStoreCallback(this.$listener, this.$params, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the coroutine was resumed with a failed result; otherwise the
        // body has nothing more to do.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
