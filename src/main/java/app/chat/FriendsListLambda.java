/*
 * Coroutine body that starts a friends-list fetch: it registers a RosterCallback, built from the
 * caller's result map and ResultCallback, as the listener on the shared XMPP manager, then returns
 * Unit without waiting. Any later result reaches the callback through that RosterCallback, not
 * through this coroutine's return value.
 */
package app.chat;

import app.xmpp.XmppConnections;

import kotlinx.coroutines.CoroutineScope;

import com.zalderio.flycommons.ResultCallback;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.FlyCore$getFriendsList$1", f = "FlyCore.kt", l = {}, m = "invokeSuspend")
public final class FriendsListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final HashMap<String, Object> map;

    public FriendsListLambda(HashMap map, ResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.map = map;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the new continuation, carrying the same map
        // and callback objects.
        return (Continuation<Unit>) (Continuation) new FriendsListLambda(this.map, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((FriendsListLambda) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure; otherwise the body runs to the
        // end without suspending.
        ResultKt.throwOnFailure(obj);
        // The same map and callback objects are passed on, so whatever RosterCallback reports
        // arrives in the caller's own map.
        XmppConnections.getManager().setListener(new RosterCallback(this.map, this.callback));
        return Unit.INSTANCE;
    }
}
