/*
 * Coroutine body that reports a failed group-list request: it passes the caller's map to the
 * ResultCallback with false. It runs once without suspending and returns Unit; create gives every
 * launch its own instance bound to the new continuation.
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

/**
 * Failure path of the group list, launched by GroupsCallback.onFailure after the error message is
 * put into the map.
 */
@DebugMetadata(c = "com.talvotra.api.GroupManager$getAllGroups$1$1$onFailure$1", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class GroupListFailureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback listener;
    public final HashMap<String, Object> map;

    // GroupsCallback passes a null continuation here; when launch starts the lambda it calls
    // create with the real completion continuation, so the running copy is bound correctly.
    public GroupListFailureLambda(ResultCallback resultCallback, HashMap<String, Object> hashMap, Continuation<? super GroupListFailureLambda> continuation) {
        super(2, (Continuation) continuation);
        this.listener = resultCallback;
        this.map = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupListFailureLambda(this.listener, this.map, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // invoke runs a freshly created copy with Unit as the resume value, so the instance passed
        // to launch is never itself resumed.
        return ((GroupListFailureLambda) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure instead of reporting to the listener.
        ResultKt.throwOnFailure(obj);
        HashMap<String, Object> map = this.map;
        // false marks failure; the map is the same object GroupsCallback wrote the error into, not
        // a copy.
        this.listener.onResult(map, false);
        return Unit.INSTANCE;
    }
}
