/*
 * Coroutine body that holds an AnalysisScheduler and a map and, when run, only checks its resume
 * value for failure and returns Unit. create copies both fields into a fresh instance bound to
 * each new continuation, and invoke runs that copy with Unit as the resume value.
 */
package app.chat;

import app.crashreport.AnalysisScheduler;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.GroupManager$getGroupMembersList$1$1$onSuccess$1", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class ParticipantsSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalysisScheduler members;
    public final HashMap<String, Object> map;

    public ParticipantsSaveCoroutine(AnalysisScheduler analysisScheduler, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.members = analysisScheduler;
        this.map = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries the same AnalysisScheduler and map objects, so all launches share them.
        return (Continuation<Unit>) (Continuation) new ParticipantsSaveCoroutine(this.members, this.map, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((ParticipantsSaveCoroutine) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception held by a failed resume value; otherwise the body completes at
        // once without suspending.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
