/*
 * Holds the suspended state of ChatsListViewModel.buildChatContacts so the method can stop at a
 * suspension point and later carry on; the collection and iterator fields keep values across that
 * pause.
 */
package chatlist.ui;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.messenger.ui.chatlist.ChatsListViewModel", f = "ChatsListViewModel.kt", l = {85, 87}, m = "buildRecentChatList")
public final class BuildRecentChatListContinuation extends ContinuationImpl {
    public Collection chats;
    public Iterator iterator;
    public Collection resultChats;
    public Object result;
    public int label;
    public final ChatsListViewModel viewModel;

    public BuildRecentChatListContinuation(ChatsListViewModel chatsListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = chatsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspension produced and sets the sign bit of label before
        // re-entering buildChatContacts with this object, so the method can tell a resumption from
        // a fresh call.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatsListViewModel.buildChatContacts(this.viewModel, this);
    }
}
