/*
 * Restart lambda that re-calls TariffSpecsKt.tariffSpecs with the click handler, enabled flag,
 * DashboardSpecModel and modifier it captured. The incoming int is unboxed but does not feed the
 * flags; the stored changed value does.
 */
package ui.dashboard.components;

import app.dashboard.DashboardSpecModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DashboardBlockLambda implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final DashboardSpecModel $state;

    public DashboardBlockLambda(Function1 function1, boolean enabled, DashboardSpecModel dashboardSpecModel, Modifier modifier, int changed) {
        this.$onClick = function1;
        this.$enabled = enabled;
        this.$state = dashboardSpecModel;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // OR-ing 1 sets the force bit before updateChangedFlags runs; for example, a stored 6
        // becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DashboardSpecModel dashboardSpecModel = this.$state;
        Modifier modifier = this.$modifier;
        TariffSpecsKt.tariffSpecs(this.$onClick, this.$enabled, dashboardSpecModel, modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
