/*
 * Invoked with a Composer and flags, it calls AccordeonComponent with the captured onToggle,
 * accordeon and modifier, then returns Unit.
 */
package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.coredata.models.Accordeon;
import my.beeline.hub.ui.tariff.component.AccordeonComponentKt;

public final class AccordeonLambda implements kotlin.jvm.functions.Function2 {
    public final Accordeon accordeon;
    public final Modifier.Companion modifier;
    public final kotlin.jvm.functions.Function1 onToggle;

    public AccordeonLambda(kotlin.jvm.functions.Function1 onToggle, Accordeon accordeon, Modifier.Companion modifierCompanion, int unused) {
        this.onToggle = onToggle;
        this.accordeon = accordeon;
        this.modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // The incoming flags are only cast-checked and are not forwarded. updateChangedFlags
        // always receives 7, and the last argument is always 0.
        AccordeonComponentKt.AccordeonComponent(this.onToggle, this.accordeon, this.modifier, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), 0);
        return kotlin.Unit.INSTANCE;
    }
}
