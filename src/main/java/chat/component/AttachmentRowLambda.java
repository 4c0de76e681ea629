/*
 * Re-runs the MessengerToolbar composable when its scope restarts. It uses a chat state, a click
 * callback, a companion modifier, three long values and a boolean, all captured at construction.
 * invoke forwards these in constructor order, adds the Composer passed in and flags from
 * updateChangedFlags, and ignores the caller's changed value.
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.messenger.chat.ChatContract;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AttachmentRowLambda implements Function2 {
    public final ChatContract.ChatState source;
    public final Function0 onClick;
    public final Modifier.Companion style;
    public final long width;
    public final long height;
    public final long offset;
    public final boolean enabled;

    /**
     * Arguments map to fields by position, not by name: the fourth goes to width, the fifth to
     * height and the sixth to offset.
     */
    public AttachmentRowLambda(ChatContract.ChatState source, Function0 clickAction, Modifier.Companion modifier, long onClick, long bounds, long text, boolean enabled, int flags) {
        this.source = source;
        this.onClick = clickAction;
        this.style = modifier;
        this.width = onClick;
        this.height = bounds;
        this.offset = text;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // The call fails with ClassCastException or NullPointerException unless the second
        // argument is a non-null Integer; nothing else reads it.
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The literal 1 is passed, so the forwarded flags depend neither on the stored state nor
        // on the caller.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatContract.ChatState messenger = this.source;
        Function0 toolbar = this.onClick;
        Modifier.Companion modifier = this.style;
        long errorContent = this.width;
        long avatar = this.height;
        long textStyle = this.offset;
        boolean errorContent2 = this.enabled;
        MessengerToolbarKt.MessengerToolbar(messenger, toolbar, modifier, errorContent, avatar, textStyle, errorContent2, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
