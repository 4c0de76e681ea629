/*
 * Composable that draws an InitiumTopAppBar whose title slot is a MessengerRootBody built on the
 * same MutableState.
 */
package messenger.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.designsystem.navbar.TopAppBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessengerRootScaffold implements Function2 {
    public final MutableState $state$delegate;

    public MessengerRootScaffold(MutableState state) {
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1164980443, i, -1, "my.beeline.hub.feature.messenger.ui.root.MessengerRootContent.<anonymous> (MessengerRootContent.kt:58)");
            }
            // rememberComposableLambda keeps one lambda under key -1761765720, the same key
            // MessengerRootBody passes to traceEventStart, and hands it the new MessengerRootBody
            // on each pass. Mask 126 (0x7E) marks the six arguments after the title as defaulted.
            TopAppBarKt.InitiumTopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-1761765720, true, new MessengerRootBody(this.$state$delegate), composer, 54), null, null, null, 0L, 0L, 0.0F, composer, 6, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
