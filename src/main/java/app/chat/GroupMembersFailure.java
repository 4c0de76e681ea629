/*
 * Coroutine launched when a group-members response fails. It holds the scheduler, a string and the
 * params map, and create() copies all three into a fresh instance for each run. Its body checks
 * that it was resumed with a success result, builds a FlyException from the string with code 804,
 * and returns Unit.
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

import com.zalderio.flycommons.exception.FlyException;

import java.util.HashMap;

@DebugMetadata(c = "com.talvotra.api.GroupManager$getGroupMembersList$1$1$onFailure$1", f = "GroupManager.kt", l = {}, m = "invokeSuspend")
public final class GroupMembersFailure extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ AnalysisScheduler $listener;
    // Despite its name, this field receives the failure message from GroupMembersCallback, not a
    // group JID.
    public final /* synthetic */ String $groupJid;
    public final /* synthetic */ HashMap<String, Object> $params;

    public GroupMembersFailure(AnalysisScheduler analysisScheduler, String str, HashMap<String, Object> hashMap, Continuation continuation) {
        super(2, continuation);
        this.$listener = analysisScheduler;
        this.$groupJid = str;
        this.$params = hashMap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GroupMembersFailure) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The captured values are carried over unchanged, so each run sees the same string and the
        // same map instance.
        String str = this.$groupJid;
        HashMap<String, Object> hashMap = this.$params;
        return (Continuation<Unit>) (Continuation) new GroupMembersFailure(this.$listener, str, hashMap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The string is the first constructor argument and 804 the second. The object is created
        // and not kept in any field or variable.
        new FlyException(this.$groupJid, 804);
        return Unit.INSTANCE;
    }
}
