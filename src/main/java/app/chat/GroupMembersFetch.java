/*
 * First step of a group-members request. This coroutine takes the chat service from
 * XmppConnections and sends a request for the given group JID, handing the params map and the
 * scheduler to a GroupMembersCallback. The body does not wait for the reply. The callback later
 * launches the success or failure coroutine on the main dispatcher, so control leaves this class
 * as soon as the request is sent.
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
import app.xmpp.XmppChatService;
import app.xmpp.XmppConnections;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.GroupManager$getGroupMembersList$1", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class GroupMembersFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ String $groupJid;
    public final /* synthetic */ HashMap<String, Object> $params;
    public final /* synthetic */ AnalysisScheduler $listener;

    public GroupMembersFetch(AnalysisScheduler analysisScheduler, String str, HashMap<String, Object> hashMap, Continuation continuation) {
        super(2, continuation);
        this.$groupJid = str;
        this.$params = hashMap;
        this.$listener = analysisScheduler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HashMap<String, Object> hashMap = this.$params;
        // create() rebuilds the coroutine with the captured scheduler, JID and map. invoke() calls
        // create() and then runs the body at once with Unit as input.
        return (Continuation<Unit>) (Continuation) new GroupMembersFetch(this.$listener, this.$groupJid, hashMap, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GroupMembersFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        XmppChatService manager = XmppConnections.getManager();
        final HashMap<String, Object> hashMap = this.$params;
        final AnalysisScheduler analysisScheduler = this.$listener;
        final String str = this.$groupJid;
        // The same JID is the request target and is also passed into the callback, which holds the
        // map and the scheduler until the reply arrives.
        manager.sendMuteStatus(str, new GroupMembersCallback(hashMap, str, analysisScheduler));
        return Unit.INSTANCE;
    }
}
