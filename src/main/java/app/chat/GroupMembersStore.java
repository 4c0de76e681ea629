/*
 * Coroutine that reads the members of one group through GroupManager.getGroupMembers, writes them
 * into the params map, and then hands control to GroupMembersStoreCallback on the immediate main
 * dispatcher. Both coroutines share the same map instance, so the callback receives the filled map
 * rather than a copy. The lookup runs on whichever dispatcher launched this coroutine; only the
 * follow-up is moved to main.
 */
package app.chat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.crashreport.AnalysisScheduler;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.GroupManager$getGroupMembersList$2", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class GroupMembersStore extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ HashMap<String, Object> $params;
    public final /* synthetic */ String $groupJid;
    public final /* synthetic */ AnalysisScheduler $listener;

    public GroupMembersStore(AnalysisScheduler analysisScheduler, String str, HashMap<String, Object> hashMap, Continuation continuation) {
        super(2, continuation);
        this.$params = hashMap;
        this.$groupJid = str;
        this.$listener = analysisScheduler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GroupMembersStore) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.$groupJid;
        return (Continuation<Unit>) (Continuation) new GroupMembersStore(this.$listener, str, this.$params, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The lookup is keyed by the captured group JID and returns a raw ArrayList.
        ArrayList groupMembers = GroupManager.getGroupMembers(this.$groupJid);
        HashMap<String, Object> hashMap = this.$params;
        // The member list is stored into the caller's params map in place.
        com.zalderio.flycommons.f_2.a(hashMap, groupMembers);
        // The follow-up is launched in GlobalScope, so it is not tied to this coroutine's job and
        // is not cancelled along with it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new GroupMembersStoreCallback(this.$listener, hashMap, null));
        return Unit.INSTANCE;
    }
}
