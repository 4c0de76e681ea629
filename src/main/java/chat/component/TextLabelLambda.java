/*
 * Restart block for MessengerAvatarKt.messengerAvatar. It passes a captured label, companion
 * modifier, TextStyle and float alpha with the current Composer. The flags int, with its low bit
 * set, feeds updateChangedFlags, while mask goes through untouched as the final argument. Both
 * ints therefore come from whoever built the block.
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLabelLambda implements Function2 {
    public final String label;
    public final Modifier.Companion style;
    public final TextStyle padding;
    public final float alpha;
    public final int flags;
    public final int mask;

    /**
     * Values are stored by position: errorContent becomes style, text becomes alpha and onSend
     * becomes flags.
     */
    public TextLabelLambda(String label, Modifier.Companion errorContent, TextStyle padding, float text, int onSend, int mask) {
        this.label = label;
        this.style = errorContent;
        this.padding = padding;
        this.alpha = text;
        this.flags = onSend;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // For example, flags 2 becomes 3 here before updateChangedFlags runs.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String str = this.label;
        Modifier.Companion modifier = this.style;
        TextStyle textStyle = this.padding;
        float alpha = this.alpha;
        int mask = this.mask;
        MessengerAvatarKt.messengerAvatar(str, modifier, textStyle, alpha, currentComposer, changedFlags, mask);
        return Unit.INSTANCE;
    }
}
