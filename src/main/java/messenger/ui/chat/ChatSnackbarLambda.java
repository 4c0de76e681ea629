/*
 * Renders the top bar's action icon button. onAction becomes the click handler and the shared
 * arrow lambda from ChatSingletons is the button's content, so clicking the arrow runs onAction.
 */
package messenger.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatSnackbarLambda implements Function2 {
    public final Function0<Unit> onAction;

    public ChatSnackbarLambda(Function0<Unit> onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer is skipping, the button is not redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1461296675, intValue, -1, "my.beeline.hub.feature.messenger.ui.chat.ChatScreen.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:88)");
            }
            // Because the content is the static ChatSingletons lambda, it is the same object on
            // every recomposition, whichever onAction is supplied.
            InitiumIconButtonKt.InitiumIconButton(this.onAction, null, false, null, (Function2) ChatSingletons.chatFooterLambda, composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
