/*
 * Re-runs ChatsListScreenKt.RecentChat with the chat id, contact, click callback and modifier
 * captured when the lambda was made, so the same row can be composed again with identical
 * arguments.
 */
package chatlist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessengerContactItemLambda implements Function2 {
    public final String chatId;
    public final MessengerContact contact;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changed;

    public MessengerContactItemLambda(String str, MessengerContact messengerContact, Function1 function1, Modifier modifier, int i) {
        this.chatId = str;
        this.contact = messengerContact;
        this.onClick = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the saved flags matter: the integer passed to invoke is read and dropped, and the
        // saved value gets its low bit set before updateChangedFlags, so 0 becomes 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 function1 = this.onClick;
        Modifier modifier2 = this.modifier;
        ChatsListScreenKt.RecentChat(this.chatId, this.contact, function1, modifier2, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
