/*
 * Draws the birth-date label taken from the held Localization as plain text. When the low two flag
 * bits equal 2 and the composer is skipping, nothing is drawn and skipToGroupEnd runs instead.
 */
package my.beeline.hub.identification.selfservice.register;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

public final class RegisterFooterText implements kotlin.jvm.functions.Function2 {
    public final UserRegisterComponent.State.Localization state;

    public RegisterFooterText(UserRegisterComponent.State.Localization local) {
        this.state = local;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(105697593, intValue, -1, "my.beeline.hub.identification.selfservice.register.UserRegisterContent.<anonymous>.<anonymous> (UserRegisterContent.kt:342)");
            }
            // Only the birth-date label is supplied. In the mask 131070 every bit is set except
            // bit 0, which lines up with that single given argument.
            TextKt.Text(this.state.getBirthDate(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
