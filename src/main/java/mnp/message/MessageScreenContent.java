package mnp.message;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The scaffold content of MessageScreen: draws MessageScreenContent (MessageScreenContent.kt) for
 * the component and its collected state inside the scaffold's padding.
 */
public final class MessageScreenContent implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final MessageComponentImpl component;
    public final State<MessageComponent.State> screenState;

    public MessageScreenContent(MessageComponentImpl component, State<MessageComponent.State> screenState) {
        this.component = component;
        this.screenState = screenState;
    }

    @Override
    public final Unit invoke(PaddingValues paddingValues, Composer composer, Integer changed) {
        int dirty = changed;
        // The padding is compared only when the caller gave no stability bits for it.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(paddingValues) ? 4 : 2;
        }
        // 18 means an unchanged padding and no forced recomposition: only then may the body be
        // skipped.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1974789977, dirty, -1, "mnp.message.MessageScreen.<anonymous> (MessageScreen.kt)");
            }
            MessageScreenContentKt.MessageScreenContent(this.component, this.screenState, paddingValues, composer, (dirty << 6) & 896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
