package messenger.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import app.designsystem.navbar.TopAppBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Scaffold top bar whose title is a remembered composable lambda keyed by the same group id as
 * MessengerRootBody.
 */
public final class MessengerRootScaffold implements Function2 {
    public final h0_2 $state$delegate;

    public MessengerRootScaffold(h0_2 state) {
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // Skips when nothing changed and the composer permits it.
        if ((i & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.root.MessengerRootContent.<anonymous> (MessengerRootContent.kt:58)", -1164980443, i, -1);
            }
            TopAppBarKt.InitiumTopAppBar(L0.e_2.c(-1761765720, composer, new MessengerRootBody(this.$state$delegate)), null, null, null, 0L, 0L, 0.0F, composer, 6, 126);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
