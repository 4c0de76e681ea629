/*
 * Restart block for ReplyInputKt.ReplyInput. It keeps a message, a click callback, a modifier, two
 * booleans, a Translator and two ints. invoke passes the first six in order with the Composer,
 * then flags derived from the first int, and finally the second int unchanged.
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import localization.Translator;

import my.beeline.hub.feature.messenger.data.model.Message;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MessageItemLambda implements Function2 {
    public final Message message;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean isOutgoing;
    public final boolean isSelected;
    public final Translator actions;
    public final int flags;
    public final int mask;

    /**
     * Despite the parameter names, the sixth argument is the Translator and the last two ints fill
     * flags and mask.
     */
    public MessageItemLambda(Message item, Function0 onClick, Modifier message, boolean actions, boolean translator, Translator flags, int modifier, int err) {
        this.message = item;
        this.onClick = onClick;
        this.modifier = message;
        this.isOutgoing = actions;
        this.isSelected = translator;
        this.actions = flags;
        this.flags = modifier;
        this.mask = err;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // The boxed changed argument must be a non-null Integer or the next check throws; its
        // value is discarded.
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // flags | 1 forces the low bit before updateChangedFlags: flags 4 becomes 5, and an
        // already odd value is unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Message messengerError = this.message;
        Function0 onClick = this.onClick;
        Modifier message = this.modifier;
        boolean flags = this.isOutgoing;
        boolean composer = this.isSelected;
        Translator modifier = this.actions;
        int err = this.mask;
        ReplyInputKt.ReplyInput(messengerError, onClick, message, flags, composer, modifier, currentComposer, changedFlags, err);
        return Unit.INSTANCE;
    }
}
