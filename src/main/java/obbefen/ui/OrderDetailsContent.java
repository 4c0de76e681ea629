/*
 * Replays one statusFilterItem call for an order status, with its stored flag, params and onClick,
 * each time it is invoked with a composer and an Integer of change flags.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;

public final class OrderDetailsContent implements Function2 {
    public final WeldeTecOrder.OrderStatus order;
    public final boolean flag;
    public final ObbeFenComponent.State.Localization params;
    public final Function0 onClick;
    /**
     * These are the caller's change flags. invoke ORs in bit 0 before updateChangedFlags, so 2
     * becomes 3.
     */
    public final int changed;

    public OrderDetailsContent(WeldeTecOrder.OrderStatus order, boolean flag, ObbeFenComponent.State.Localization params, Function0 onClick, int changed) {
        this.order = order;
        this.flag = flag;
        this.params = params;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int newChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The received Integer is only unboxed and then dropped, and the stored changed value is
        // what feeds newChanged.
        WeldeTecOrderFilterBottomSheetsKt.statusFilterItem(order, flag, params, onClick, composer, newChanged);
        return Unit.INSTANCE;
    }
}
