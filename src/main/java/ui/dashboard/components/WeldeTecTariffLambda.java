/*
 * Restart lambda that re-calls DashboardNewTariffBlockKt.TariffItem with the click action, tariff
 * plan response and modifier it captured, using the stored flags with the force bit set.
 */
package ui.dashboard.components;

import my.beeline.hub.data.models.weldetec.WeldeTecTariffPlanResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class WeldeTecTariffLambda implements Function2 {
    public final int $$changed;
    public final Function0 $onClick;
    public final WeldeTecTariffPlanResponse $plan;
    public final Modifier $this_with;

    public WeldeTecTariffLambda(Function0 function0, WeldeTecTariffPlanResponse weldeTecTariffPlanResponse, Modifier modifier, int changed) {
        this.$onClick = function0;
        this.$plan = weldeTecTariffPlanResponse;
        this.$this_with = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // For example, a stored 2 becomes 3, so the force bit is set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DashboardNewTariffBlockKt.TariffItem(this.$onClick, this.$plan, this.$this_with, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
