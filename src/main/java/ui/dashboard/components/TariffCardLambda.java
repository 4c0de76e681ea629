/*
 * Restart lambda that re-runs DashboardTariffBlockKt.DashboardTariffBlock with the callbacks,
 * tariff model, modifier and two action callbacks it captured. It passes the stored changed flags
 * with the force bit set, plus the stored defaults value.
 */
package ui.dashboard.components;

import my.beeline.hub.ui.dashboard.domain.TariffModel;
import app.di5.DashboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TariffCardLambda implements Function2 {
    public final DashboardView $callbacks;
    public final int $$changed;
    public final int $$default;
    public final Function1 $onFirstAction;
    public final Function1 $onSecondAction;
    public final TariffModel $state;
    public final Modifier $this_with;

    public TariffCardLambda(DashboardView dashboardView, TariffModel tariffModel, Modifier modifier, Function1 onFirstAction, Function1 onSecondAction, int changed, int defaults) {
        this.$callbacks = dashboardView;
        this.$state = tariffModel;
        this.$this_with = modifier;
        this.$onFirstAction = onFirstAction;
        this.$onSecondAction = onSecondAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // For example, a stored changed of 2 becomes 3, so the force bit is set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 function1 = this.$onSecondAction;
        // Unlike changed, defaults is passed through exactly as it was stored.
        int defaults = this.$$default;
        DashboardTariffBlockKt.DashboardTariffBlock(this.$callbacks, this.$state, this.$this_with, this.$onFirstAction, function1, (Composer) composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
