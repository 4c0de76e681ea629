/*
 * Coroutine that runs after a group gains a member. It asks the registered message-events listener
 * to show, update or cancel the notification for that group's JID. It keeps only the group JID,
 * which create() copies into a new instance for each run, and invoke() runs the body at once with
 * Unit. When no listener is registered, the body does nothing and returns Unit.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.talvotra.api.ChatEventsManager;
import com.talvotra.api.chat.MessageEventsListener;

@DebugMetadata(c = "com.talvotra.api.ChatEventsManager$onGroupNewUser$3", f = "ChatEventsManager.kt", l = {}, m = "invokeSuspend")
public final class GroupNewUserNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ String $groupJid;

    public GroupNewUserNotifier(String str, Continuation<? super GroupNewUserNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$groupJid = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GroupNewUserNotifier) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupNewUserNotifier(this.$groupJid, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The listener is read from ChatEventsManager when the body runs, so whatever listener is
        // set at that moment is the one used.
        MessageEventsListener receiveMessageCallback = ChatEventsManager.INSTANCE.getMessageEventListener();
        // A null listener is handled by skipping the call, not by raising an error.
        if (receiveMessageCallback != null) {
            receiveMessageCallback.showOrUpdateOrCancelNotification(this.$groupJid);
        }
        return Unit.INSTANCE;
    }
}
