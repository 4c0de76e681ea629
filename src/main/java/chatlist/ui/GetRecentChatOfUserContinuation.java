/*
 * Keeps the suspended state of ChatsListViewModel.onNewChatMessage, so the method can pause and
 * then resume with its chat list, contact list, user and index intact.
 */
package chatlist.ui;

import java.util.List;

import app.partners.otp.B2BRoamingDetailsComponent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.messenger.ui.chatlist.ChatsListViewModel", f = "ChatsListViewModel.kt", l = {151, 153}, m = "getRecentChatOfUser")
public final class GetRecentChatOfUserContinuation extends ContinuationImpl {
    public Object result;
    public List chatList;
    public List contactList;
    public B2BRoamingDetailsComponent user;
    public int index;
    public Object result2;
    public int label;
    public final ChatsListViewModel viewModel;

    public GetRecentChatOfUserContinuation(ChatsListViewModel chatsListViewModel, Continuation<? super GetRecentChatOfUserContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = chatsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label before re-entering
        // onNewChatMessage with this object, so the method treats the call as a resumption.
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatsListViewModel.onNewChatMessage(this.viewModel, null, this);
    }
}
