/*
 * Draws the left-arrow outlined icon used as a button's content. It captures nothing, so one
 * shared INSTANCE serves every use.
 */
package messenger.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

public final class ChatPreviewLambda implements Function2 {
    public static final ChatPreviewLambda INSTANCE = new ChatPreviewLambda();

    public ChatPreviewLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // If the low two bits of the flags equal 2 and the composer is skipping, the group is
        // jumped over. Flags of 2 skip, while 3 (force bit set) or 0 draw the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key ChatSingletons gives this lambda.
                ComposerKt.traceEventStart(532116089, intValue, -1, "my.beeline.hub.feature.messenger.ui.chat.ComposableSingletons$ChatScreenKt.lambda$532116089.<anonymous> (ChatScreen.kt:89)");
            }
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
