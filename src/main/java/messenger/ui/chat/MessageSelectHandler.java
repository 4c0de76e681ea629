/*
 * Click handler that reports the currently held message's id to onClick. It then runs whatever
 * action actionState holds at that moment.
 */
package messenger.ui.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.feature.messenger.data.model.Message;

public final class MessageSelectHandler implements Function0 {
    public final MutableState messageState;
    public final Function1 onClick;
    public final MutableState actionState;

    public MessageSelectHandler(Function1 onClick, MutableState messageState, MutableState actionState) {
        this.onClick = onClick;
        this.messageState = messageState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke() {
        Message message = (Message) this.messageState.getValue();
        String str = null;
        if (message != null) {
            str = message.getId();
        }
        String messageId = str;
        // A missing message and a null id both become the empty string, so onClick always receives
        // a non-null String.
        if (messageId == null) {
            messageId = "";
        }
        // onClick runs before the stored action, so the id is delivered first.
        this.onClick.invoke(messageId);
        ((Function0) this.actionState.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
