/*
 * Coroutine body that reports a successful group-list request by passing the caller's map to the
 * ResultCallback with true. GroupsCallback.onSuccess launches it on the main dispatcher without
 * adding anything to the map first.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;

import com.zalderio.flycommons.ResultCallback;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.GroupManager$getAllGroups$1$1$onSuccess$1", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class GroupListSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback listener;
    public final HashMap<String, Object> map;

    // The continuation may be null at construction; launch binds the running copy to a real one
    // through create.
    public GroupListSuccessLambda(ResultCallback resultCallback, HashMap<String, Object> hashMap, Continuation<? super GroupListSuccessLambda> continuation) {
        super(2, (Continuation) continuation);
        this.listener = resultCallback;
        this.map = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch runs a new instance carrying the same listener and map objects.
        return (Continuation<Unit>) (Continuation) new GroupListSuccessLambda(this.listener, this.map, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // invoke creates a copy and runs its body with Unit as the resume value.
        return ((GroupListSuccessLambda) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HashMap<String, Object> map = this.map;
        // true marks success; the listener receives the caller's own map object, not a copy.
        this.listener.onResult(map, true);
        return Unit.INSTANCE;
    }
}
