/*
 * Restart block that redraws ReplyMessageKt.replyMessage with a captured message, boolean,
 * modifier and Translator. invoke ignores the caller's changed value and derives flags from
 * updateChangedFlags(1).
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import localization.Translator;

import my.beeline.hub.feature.messenger.data.model.Message;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MessageHeaderLambda implements Function2 {
    public final Message message;
    public final boolean isOutgoing;
    public final Modifier modifier;
    public final Translator actions;

    public MessageHeaderLambda(Message message, boolean isSelected, Modifier modifier, Translator actions, int flags) {
        this.message = message;
        // The isSelected argument is stored as isOutgoing and forwarded second.
        this.isOutgoing = isSelected;
        this.modifier = modifier;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // The call throws unless the second argument is a non-null Integer.
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Message type = this.message;
        boolean mask = this.isOutgoing;
        Modifier flags = this.modifier;
        Translator composer = this.actions;
        // The trailing 0 is a literal, so it is the same on every restart.
        ReplyMessageKt.replyMessage(type, mask, flags, composer, currentComposer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
