/*
 * Restart lambda that re-calls DashboardServicesKt.DashboardServiceList with the
 * DashboardComponent, ServiceList, compact flag and modifier it captured. It uses the stored flags
 * with the force bit set.
 */
package ui.dashboard.components;

import app.dashboard.ServiceList;
import my.beeline.hub.ui.dashboard.di.DashboardComponent;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class InternetBlockLambda implements Function2 {
    public final int $$changed;
    public final boolean $isCompact;
    public final Modifier $modifier;
    public final DashboardComponent $model;
    public final ServiceList $tariffState;

    public InternetBlockLambda(DashboardComponent dashboardComponent, ServiceList serviceList, boolean isCompact, Modifier modifier, int changed) {
        this.$model = dashboardComponent;
        this.$tariffState = serviceList;
        this.$isCompact = isCompact;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // For example, a stored changed of 0 becomes 1 before updateChangedFlags, so the call is
        // always forced.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DashboardComponent dashboardComponent = this.$model;
        boolean isCompact = this.$isCompact;
        Modifier modifier = this.$modifier;
        // The trailing argument is always 0, whatever this lambda captured.
        DashboardServicesKt.DashboardServiceList(dashboardComponent, this.$tariffState, isCompact, modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
