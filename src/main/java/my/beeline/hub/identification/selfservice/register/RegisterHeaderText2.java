/*
 * Composable lambda that shows the ID-number string from the registration localization as a single
 * design-system Text with default styling.
 */
package my.beeline.hub.identification.selfservice.register;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RegisterHeaderText2 implements Function2 {
    public final UserRegisterComponent.State.Localization strings;

    public RegisterHeaderText2(UserRegisterComponent.State.Localization strings) {
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();
        if ((($dirty & 3) != 2 || !$composer2.getSkipping())) {
            // Trace start and end sit under the same check, so a tracing session sees one bounded
            // event around the Text call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-801126923, $dirty, -1, "my.beeline.hub.identification.selfservice.register.UserRegisterContent.<anonymous>.<anonymous> (UserRegisterContent.kt:128)");
            }
            TextKt.Text(strings.getIdNumber(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when nothing changed and skipping is allowed, so the Text from the last run
            // stays on screen.
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
