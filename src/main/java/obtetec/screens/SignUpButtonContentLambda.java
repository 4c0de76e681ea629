/*
 * Draws the sign-up title of the start screen's top app bar. The string is looked up through the
 * captured Translator under the key ls_router.signup.
 */
package obtetec.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import localization.Translator;

public final class SignUpButtonContentLambda implements Function2 {
    public final Translator strings;

    public SignUpButtonContentLambda(Translator translator) {
        this.strings = translator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When this check skips, translate is not called. A changed translation appears only once
        // the lambda runs again without skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1732995426, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LsStartScreen.<anonymous>.<anonymous>.<anonymous> (LSStartScreen.kt:148)");
            }
            // The text comes from translate on each run that is not skipped. All other Text
            // arguments are passed as empty or zero values.
            TextKt.Text(this.strings.translate("ls_router.signup"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
