package messenger.notificationlist;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;

import chatbot.categories.ChatBotCategoriesViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws the screen title read from the categories state holder.
 */
public final class NotificationListBodyBlock implements Function2 {

    public final MutableState stateHolder;

    public NotificationListBodyBlock(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int intValue = ((Number) o2).intValue();
        // When the two low bits equal 2 and composer.getSkipping() holds, nothing changed and the composer
        // can skip, so the body is skipped through F().
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls are made only when ComposerKt.isTraceInProgress() is true. Each l call is matched by a k call
            // at the end of the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1225922522,
                        intValue,
                        -1,
                        "my.beeline.hub.feature.messenger.ui.notificationlist.NotificationListContent.<anonymous>.<anonymous> (NotificationListContent.kt:40)"
                );
            }
            app.designsystem.text.TextKt.Text(
                    ((ChatBotCategoriesViewModel.State) stateHolder.getValue()).getTitle(),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
