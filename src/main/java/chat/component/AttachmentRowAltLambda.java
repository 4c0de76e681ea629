/*
 * Restart block that re-invokes the MessengerToolbar composable with arguments captured earlier.
 * The constructor stores its arguments by position, and invoke passes them to MessengerToolbar in
 * that same order, followed by the Composer it is called with. The constructor order must
 * therefore match the composable's parameter order.
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.messenger.chat.ChatContract;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AttachmentRowAltLambda implements Function2 {
    public final ChatContract.ChatState source;
    public final Function0 onClick;
    public final Modifier.Companion style;
    public final long width;
    public final long height;
    public final long offset;
    public final boolean enabled;

    /**
     * Parameter names do not match the fields; assignment is by position: source, onClick, style,
     * width, height, offset, enabled.
     */
    public AttachmentRowAltLambda(ChatContract.ChatState context, Function0 context2, Modifier.Companion style, long text, long height, long onClick, boolean bounds, int errorContent2) {
        this.source = context;
        this.onClick = context2;
        this.style = style;
        this.width = text;
        this.height = height;
        this.offset = onClick;
        this.enabled = bounds;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // The second argument must be a non-null Integer, or the check after this cast throws; its
        // value is otherwise ignored.
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The caller's changed bits are replaced by updateChangedFlags(1), a fixed input with the
        // lowest bit set, so every restart forwards the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatContract.ChatState errorContent = this.source;
        Function0 textStyle = this.onClick;
        Modifier.Companion errorContent1 = this.style;
        long text = this.width;
        long type = this.height;
        long highlighted = this.offset;
        boolean errorContent2 = this.enabled;
        MessengerToolbarKt.MessengerToolbar(errorContent, textStyle, errorContent1, text, type, highlighted, errorContent2, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
