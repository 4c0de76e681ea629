/*
 * Restart block for MessageComponent.MessageTimeStatus. It receives a captured text, a long
 * timestamp, a boolean, a MessageStatus and a modifier. invoke forwards them in that order with
 * the current Composer and a changed value from updateChangedFlags(385). The forwarded bits are
 * therefore identical on every restart.
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import my.beeline.hub.feature.messenger.data.model.MessageStatus;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MessageStatusContentLambda implements Function2 {
    public final String text;
    public final long timestamp;
    public final boolean isOutgoing;
    public final MessageStatus status;
    public final Modifier modifier;

    /**
     * Values go across by position rather than name: header to text, content to timestamp, action
     * to isOutgoing and trailing to status.
     */
    public MessageStatusContentLambda(String header, long content, boolean action, MessageStatus trailing, Modifier modifier, int flags) {
        this.text = header;
        this.timestamp = content;
        this.isOutgoing = action;
        this.status = trailing;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // Only a non-null Integer is accepted as the second argument; otherwise the following
        // check throws.
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        String str = this.text;
        long timestamp = this.timestamp;
        boolean toolbar = this.isOutgoing;
        MessageStatus enabled = this.status;
        Modifier modifier = this.modifier;
        MessageComponent.MessageTimeStatus(str, timestamp, toolbar, enabled, modifier, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
