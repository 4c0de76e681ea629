/*
 * Defines a two-argument suspend lambda that holds a Message and, when run, completes at once with
 * Unit. create makes a fresh copy carrying the same message for a new continuation, and invoke
 * chains create and invokeSuspend, so the copy rather than this instance is the one executed.
 */
package app.chat3;

import kotlinx.coroutines.CoroutineScope;

import com.talvotra.api.ChatEventsManager;

import com.talvotra.model.Message;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/** @noinspection ALL*/
@DebugMetadata(c = "com.talvotra.service.GroupOperations$handleGroupProfileUpdate$1", f = "GroupOperations.kt", l = {}, m = "invokeSuspend")
public final class GroupProfileUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Message $message;

    public GroupProfileUpdateCoroutine(Message message, Continuation<? super GroupProfileUpdateCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives through Function2.
        super(2, (Continuation) continuation);
        this.$message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupProfileUpdateCoroutine(this.$message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupProfileUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; otherwise the body does no suspending work and
        // returns Unit, so the launching coroutine ends immediately.
        ResultKt.throwOnFailure(obj);
        ChatEventsManager chatEventsManager = ChatEventsManager.INSTANCE;
        return Unit.INSTANCE;
    }
}
