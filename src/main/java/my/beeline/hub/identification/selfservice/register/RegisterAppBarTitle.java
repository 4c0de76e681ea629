/*
 * Composable lambda that shows the gender string from the registration localization as one
 * design-system Text, with every other Text argument left at its default; the Compose runtime
 * calls invoke with the current composer and change flags.
 */
package my.beeline.hub.identification.selfservice.register;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RegisterAppBarTitle implements Function2 {
    public final UserRegisterComponent.State.Localization strings;

    public RegisterAppBarTitle(UserRegisterComponent.State.Localization strings) {
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();
        // The body is skipped only when the low two bits of $changed equal 2 and the composer
        // allows skipping; skipToGroupEnd then keeps the earlier output in place.
        if ((($dirty & 3) != 2 || !$composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1444189848, $dirty, -1, "my.beeline.hub.identification.selfservice.register.UserRegisterContent.<anonymous>.<anonymous> (UserRegisterContent.kt:401)");
            }
            TextKt.Text(strings.getGender(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
