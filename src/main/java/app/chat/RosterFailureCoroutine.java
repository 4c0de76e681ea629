/*
 * Coroutine body that reports a failed friends-list request: RosterCallback.onFailure launches it
 * on the main dispatcher with the error text, and it stores that text in the caller's map and
 * calls the ResultCallback with the map and false. It runs once without suspending; create gives
 * each launch a fresh copy with the same map, message and callback.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;

import com.zalderio.flycommons.ResultCallback;

import com.zalderio.flycommons.FlyExtensionsKt;
import com.zalderio.flycommons.exception.FlyException;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.FlyCore$getFriendsList$1$1$onFailure$1", f = "FlyCore.kt", l = {}, m = "invokeSuspend")
public final class RosterFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final HashMap<String, Object> map;
    public final String message;

    // The arguments come map, message, then callback, the order RosterCallback passes them in.
    public RosterFailureCoroutine(HashMap map, String message, ResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.map = map;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RosterFailureCoroutine(this.map, this.message, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((RosterFailureCoroutine) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, in which case the callback is never called.
        ResultKt.throwOnFailure(obj);
        HashMap<String, Object> hashMap = this.map;
        String str = this.message;
        // The error text goes into the same map object the caller handed in, before the callback
        // sees it.
        FlyExtensionsKt.putErrorMessage(str, hashMap);
        new FlyException(str, 801);
        // false marks failure to the callback.
        this.callback.onResult(hashMap, false);
        return Unit.INSTANCE;
    }
}
