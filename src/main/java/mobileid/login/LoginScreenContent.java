package mobileid.login;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the login screen; the holder's component supplies the view to render.
 */
public final class LoginScreenContent implements Function2 {
    public final LoginFragment holder;

    public LoginScreenContent(LoginFragment holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean nothing changed; if the composer can also skip, rendering
        // is skipped and skipToGroupEnd() keeps the group.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // Trace calls run only while composition tracing is on, and each start is paired with
            // the end call below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675998569, $changed, -1, "my.beeline.hub.ui.login.LoginFragment.onCreateView.<anonymous>.<anonymous> (LoginFragment.kt:58)");
            }

            holder.getComponent().getValue().Render(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
