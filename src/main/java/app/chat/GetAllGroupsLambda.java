/*
 * Coroutine body that asks the XMPP manager for every group and returns without waiting; the reply
 * goes to a GroupsCallback holding the caller's map and ResultCallback. GroupsCallback then relays
 * success or failure to that callback by launching GroupListSuccessLambda or
 * GroupListFailureLambda on the main dispatcher.
 */
package app.chat;

import com.talvotra.api.ChatManager;
import app.xmpp.XmppChatService;
import app.xmpp.XmppConnections;

import kotlinx.coroutines.CoroutineScope;

import com.zalderio.flycommons.JidUtils;
import com.zalderio.flycommons.ResultCallback;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.GroupManager$getAllGroups$1", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class GetAllGroupsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback listener;
    public final HashMap<String, Object> map;

    // The arguments come callback first, then map, the reverse of FriendsListLambda and
    // GroupsCallback.
    public GetAllGroupsLambda(ResultCallback resultCallback, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.map = hashMap;
        this.listener = resultCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HashMap<String, Object> hashMap = this.map;
        // Copies the captured map and listener into a fresh instance bound to the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new GetAllGroupsLambda(this.listener, hashMap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((GetAllGroupsLambda) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Sends the group list request; the reply goes to a GroupsCallback.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; the body itself never suspends.
        ResultKt.throwOnFailure(obj);
        XmppChatService manager = XmppConnections.getManager();
        ChatManager chatManager = ChatManager.INSTANCE;
        // An app string resource serves as a format pattern with JidUtils.getMixDomain()
        // substituted into it, and the resulting string is the first argument of requestGroups.
        manager.requestGroups(String.format(ChatManager.applicationContext.getString(2132017942), JidUtils.getMixDomain()), new GroupsCallback(this.map, this.listener));
        return Unit.INSTANCE;
    }
}
