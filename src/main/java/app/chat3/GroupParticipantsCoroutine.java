/*
 * Runs as a two-argument suspend lambda that, given a non-null GroupMembersCallback, merges the
 * group's current member list into the callback's members map and then saves that map on the main
 * thread. create copies the captured group id and callback into a fresh instance bound to a new
 * continuation, and invoke builds that copy and runs its invokeSuspend with Unit. invokeSuspend
 * never suspends: it hands the save to a separate coroutine in GlobalScope and returns Unit at
 * once, so the save completes after this lambda has finished.
 */
package app.chat3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import Yg.MainDispatcherLoader;

import com.talvotra.api.ChatEventsManager;
import com.talvotra.api.GroupManager;
import app.chat.GroupMembersCallback;
import app.chat.ParticipantsSaveCoroutine;

import com.zalderio.flycommons.LogTags;

import kotlin.coroutines.CoroutineContext;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/** @noinspection ALL*/
@DebugMetadata(c = "com.talvotra.service.GroupOperations$handleGetGroupParticipantsResponse$1", f = "GroupOperations.kt", l = {}, m = "invokeSuspend")
public final class GroupParticipantsCoroutine extends SuspendLambda implements Function2 {

    public final String $groupId;
    public final GroupMembersCallback $result;

    public GroupParticipantsCoroutine(String str, GroupMembersCallback groupMembersCallback, Continuation continuation) {
        super(2, continuation);
        this.$groupId = str;
        this.$result = groupMembersCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupParticipantsCoroutine(this.$groupId, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupParticipantsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this lambda was resumed with a failed result, so no group data is read after
        // an upstream error.
        ResultKt.throwOnFailure(obj);
        ChatEventsManager chatEventsManager = ChatEventsManager.INSTANCE;
        GroupMembersCallback groupMembersCallback = this.$result;
        // A null callback skips both the lookup and the save, and the lambda still completes
        // normally with Unit.
        if (groupMembersCallback != null) {
            ArrayList<String> groupMembers = GroupManager.getGroupMembers(groupMembersCallback.groupId);
            HashMap hashMap = groupMembersCallback.members;
            // The same map object is later passed to the save coroutine, so what addParticipants
            // puts into it is what gets saved.
            LogTags.addParticipants(hashMap, groupMembers);
            GlobalScope globalScope = GlobalScope.INSTANCE;
            CoroutineContext defaultDispatcher = Dispatchers.Default;
            // Mask 2 leaves the start mode at its default; the returned Job is discarded, so
            // nothing here waits for or sees the save's outcome.
            BuildersKt.launch$default(globalScope, MainDispatcherLoader.dispatcher.getImmediate(), null, new ParticipantsSaveCoroutine(groupMembersCallback.jid, hashMap, null), 2, null);
        }
        return Unit.INSTANCE;
    }
}
