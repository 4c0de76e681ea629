/*
 * Coroutine run when a member joins a group. It holds the group JID, the member JID and the member
 * name. Its body checks whether the group's chat is archived in ChatManager and, if so, toggles
 * its archive state through a tagged callback. The member JID and name are copied by create() but
 * are not read in the body.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.formatting.TaggedCallback;
import kotlin.ResultKt;
import kotlin.Unit;

import com.zalderio.flycommons.j;
import com.zalderio.flycommons.m_2;

@DebugMetadata(c = "com.talvotra.api.ChatEventsManager$onGroupNewUser$2", f = "ChatEventsManager.kt", l = {}, m = "invokeSuspend")
public final class GroupNewUserCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ String $groupJid;
    public final /* synthetic */ String $memberJid;
    public final /* synthetic */ String $memberName;

    public GroupNewUserCoroutine(String str, String str2, String str3, Continuation<? super GroupNewUserCoroutine> continuation) {
        this.$groupJid = str;
        this.$memberJid = str2;
        this.$memberName = str3;
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GroupNewUserCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupNewUserCoroutine(this.$groupJid, this.$memberJid, this.$memberName, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reading ChatManager.updateEvent forces ChatManager's class to initialize before
        // isArchived is called; the local itself is unused.
        m_2<j<Boolean>> updateEvent = ChatManager.updateEvent;
        String groupJid = this.$groupJid;
        if (ChatManager.isArchived(groupJid)) {
            // Only an archived group is toggled. A group that is not archived is left as it is, so
            // repeated joins do not flip its state back and forth.
            ChatManager.toggleArchiveChat(groupJid, new TaggedCallback(3));
        }
        // Touching the singleton initializes ChatEventsManager; nothing else is done with it.
        ChatEventsManager chatEventsManager = ChatEventsManager.INSTANCE;
        return Unit.INSTANCE;
    }
}
