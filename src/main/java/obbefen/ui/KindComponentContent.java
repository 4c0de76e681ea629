/*
 * Renders one of two root screens for a stored component, picking by kind: kind 0 runs
 * ObbeFenContent and any other kind runs PricePlanRootScreen. The component is held as a
 * SlotContentRenderer and is cast to the type the chosen screen takes.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.contract.SlotContentRenderer;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.feature.velveria.PricePlanRootScreenKt;
import my.beeline.hub.feature.velveria.VelveRiaComponentImpl;

public final class KindComponentContent implements Function2 {
    public final int kind;
    public final SlotContentRenderer component;
    public final Modifier modifier;
    /**
     * These are the caller's change flags. Each invocation sets bit 0 on them before calling
     * updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;

    /**
     * The constructor takes kind last even though it is stored first, so callers must pass it in
     * that final position.
     */
    public KindComponentContent(SlotContentRenderer component, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.component = component;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 needs a ObbeFenComponent. Any other kind needs a
        // VelveRiaComponentImpl and a Modifier.Companion. Otherwise the casts throw
        // ClassCastException.
        switch (kind) {
            case 0: {
                int newChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The trailing 0 fills ObbeFenContent's last int parameter. PricePlanRootScreen,
                // in the other branch, takes no such argument.
                ObbeFenContentKt.ObbeFenContent((ObbeFenComponent) this.component, modifier, composer, newChanged, 0);
                return Unit.INSTANCE;
            }
            default: {
                int newChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PricePlanRootScreenKt.PricePlanRootScreen((VelveRiaComponentImpl) this.component,
                        (Modifier.Companion) modifier, composer, newChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
