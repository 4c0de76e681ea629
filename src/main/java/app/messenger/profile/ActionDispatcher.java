/*
 * Bundles a selector and two captured objects into a no-argument callback that always returns
 * Unit. Kind 0 runs the first callback and then the second, kind 1 hands the filter's current
 * selection to a one-argument callback, and any other kind reports an order click by numeric id.
 */
package app.messenger.profile;

import kotlin.Unit;
import obbefen.ui.FilterState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;

public final class ActionDispatcher implements Function0 {
    // Selects which of the captured actions runs on invoke.
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            case 1:
                Object value = ((FilterState) this.second).getSelected();
                ((Function1) this.first).invoke(value);
                return Unit.INSTANCE;
            default:
                // parseInt throws NumberFormatException on a non-numeric id such as "A1", so
                // onOrderClicked is not reached in that case; an id of "42" gives 42.
                int key = Integer.parseInt(((WeldeTecOrder) this.second).getId());
                ((ObbeFenComponent) this.first).onOrderClicked(key);
                return Unit.INSTANCE;
        }
    }
}
