/*
 * Builds the register screen body from two content slots and passes them, along with flag values,
 * to Nm.i_2.b. The first slot is a WeightedRowContent over the localized texts and the back
 * callback. The second is a UserDataScreenContent over the view model, and each slot is wrapped by
 * L0.e_2.c under its own fixed key.
 */
package my.beeline.hub.identification.selfservice.register;

import app.callbacks2.UserDataScreenContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class RegisterScreenBody implements kotlin.jvm.functions.Function2 {
    public final UserRegisterComponent.State.Localization purchase;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onBack;
    public final UserRegisterComponentImpl viewModel;

    public RegisterScreenBody(UserRegisterComponent.State.Localization localization, kotlin.jvm.functions.Function0 function0, UserRegisterComponentImpl userRegisterComponentImpl) {
        this.purchase = localization;
        this.onBack = function0;
        this.viewModel = userRegisterComponentImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer is skipping, for
        // example flags 2 or 6. When it does not run, skipToGroupEnd keeps the previous output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1621183688, intValue, -1, "my.beeline.hub.identification.selfservice.register.UserDataRegisterScreen.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:181)");
            }
            // The first slot gets purchase and onBack, and the second gets viewModel. Their keys
            // are -623053829 and -1259608451, and 390 and 122 are the flag values passed along
            // with them.
            Nm.i_2.b(L0.e_2.c(-623053829, composer, new WeightedRowContent(purchase, onBack)), null, L0.e_2.c(-1259608451, composer, new UserDataScreenContent(viewModel)), null, 0L, 0L, 0.0F, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
