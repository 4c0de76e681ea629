/*
 * Composable title slot that shows the title of the MessengerComponent.State held in the captured
 * MutableState.
 */
package messenger.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.designsystem.text.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import messenger.root2.MessengerComponent;

public final class MessengerRootBody implements Function2 {
    public final MutableState $state$delegate;

    public MessengerRootBody(MutableState state) {
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // Skips only when (i & 3) == 2 and the composer is skipping; any other flag value draws
        // the title.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1761765720, i, -1, "my.beeline.hub.feature.messenger.ui.root.MessengerRootContent.<anonymous>.<anonymous> (MessengerRootContent.kt:60)");
            }
            // Reading the state here means a new title causes a redraw, and the cast throws if the
            // state holds another type. 131070 (0x1FFFE) leaves only bit 0 clear, marking every
            // argument after the title as defaulted.
            TextKt.Text(((MessengerComponent.State) this.$state$delegate.getValue()).getTitle(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
