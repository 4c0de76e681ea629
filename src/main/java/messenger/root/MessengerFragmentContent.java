/*
 * Composable body that draws the messenger content through the fragment's dependency provider.
 */
package messenger.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessengerFragmentContent implements Function2 {
    public final MessengerFragment fragment;

    public MessengerFragmentContent(MessengerFragment messengerFragment) {
        this.fragment = messengerFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // o1 carries the change flags, and the group is skipped only when (i & 3) == 2 and the
        // composer is skipping. For example, i = 2 may skip, while i = 3 always draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-688046323, i, -1, "my.beeline.hub.feature.messenger.ui.root.MessengerFragment.onCreateView.<anonymous>.<anonymous> (MessengerFragment.kt:41)");
            }
            // getValue() is called on every drawing pass. The flag value 6 puts 0b011 in the slot
            // for the Modifier.Companion argument.
            this.fragment.dependencyProvider.getValue().renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
