/*
 * Composable (Composer, Integer) callback that redraws one of two screens from arguments captured
 * at construction. The first constructor sets kind 0 and stores a translator, an arrival state and
 * two callbacks for OrderVisitContent; the second sets kind 1 and stores chat state, a modifier
 * and two callbacks for ChatsList. invoke switches on kind, casts param1 and param2 back to the
 * types that constructor stored, and forwards the captured changed flags with bit 0 set, so a
 * stored 6 is passed as 7 into updateChangedFlags.
 */
package syritro.orders.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.syritro.order.OrderArrivalState;
import chatlist.ui.ChatsListScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;
import messenger.chat.MessengerChatCallbacks;

public final class DualModeLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 draws the visit content and any other value draws the chat
     * list; the constructors only ever set 0 or 1.
     */
    public final int kind;
    public final Object param1;
    public final Object param2;
    public final Function0 onAction;
    public final Function1 onValue;
    public final int changedFlags;

    public DualModeLambda(Translator translator, OrderArrivalState orderArrivalState, Function0 function0, Function1 function1, int i) {
        this.kind = 0;
        this.param1 = translator;
        this.param2 = orderArrivalState;
        this.onAction = function0;
        this.onValue = function1;
        this.changedFlags = i;
    }

    public DualModeLambda(MessengerChatCallbacks.MessengerChatState messengerChatState, Function1 function1, Modifier modifier, Function0 function0, int i) {
        this.kind = 1;
        this.param1 = messengerChatState;
        this.onValue = function1;
        this.param2 = modifier;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                SyriTroOrderDetailsScreenKt.OrderVisitContent((Translator) this.param1, (OrderArrivalState) this.param2, this.onAction, this.onValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ChatsListScreenKt.ChatsList((MessengerChatCallbacks.MessengerChatState) this.param1, this.onValue, (Modifier) this.param2, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
