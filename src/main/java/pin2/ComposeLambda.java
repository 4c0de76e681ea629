/*
 * One Function2 class stands in for three composable calls, chosen by kind. Kind 0 renders the
 * confirm-PIN component's content with the stored Modifier. Kind 1 runs the registration result
 * route with a view model and a callback. Any other value renders the unlimited-tariff text. Each
 * call returns Unit.
 */
package pin2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;
import my.beeline.hub.features.ls_router.ui.screens.RegistrationResultScreenKt;

import app.velveria.component.TariffUnlimitedTextKt;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object content;

    public ComposeLambda(Object receiver, int changedFlags, Object content, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        // The incoming changed argument is only unboxed and otherwise ignored; each branch passes
        // its own fixed flags through updateChangedFlags.
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // receiver and content are cast per branch, so they must match the types the kind selects,
        // or a ClassCastException follows.
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultConfirmPinComponent) this.receiver).renderContent((Modifier) this.content, composer2, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                RegistrationResultScreenKt.RegistrationResultRoute((ObteTecViewModel) this.receiver, (Function1) this.content, Modifier.Companion, composer2, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TariffUnlimitedTextKt.TariffUnlimitedText((String) this.receiver, (Modifier) this.content, composer2, flags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
