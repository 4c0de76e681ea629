package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.coredata.models.Accordeon;

/**
 * Recomposition callback that re-invokes AccordeonComponent.
 */
public final class AccordeonLambda implements uf.p_2 {
    public final Accordeon accordeon;
    public final Modifier.Companion modifier;
    public final uf.l_2 onToggle;

    public AccordeonLambda(uf.l_2 onToggle, Accordeon accordeon, Modifier.Companion modifierCompanion, int unused) {
        this.onToggle = onToggle;
        this.accordeon = accordeon;
        this.modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // Flag 7 forces recomposition for the three arguments; the changed flags passed in are
        // ignored.
        AccordeonComponentKt.AccordeonComponent(this.onToggle, this.accordeon, this.modifier, (Composer) composer, Tg.B_2.t(7));
        return kotlin.Unit.INSTANCE;
    }
}
