/*
 * Restart lambda that calls DashboardHeader.showHeader again with the view, callback, modifier and
 * long value it captured.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.di5.DashboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconRecomposeBlock implements Function2 {
    public final DashboardView $action;
    public final Modifier $invalidateRateTimeout;
    public final Function1 $scope;
    public final long $timeouts;

    /**
     * The long is the last constructor argument but the fourth argument to showHeader. The field
     * names ($scope, $timeouts) do not describe the values they hold.
     */
    public IconRecomposeBlock(DashboardView dashboardView, Function1 function1, Modifier modifier, long j, int i) {
        this.$action = dashboardView;
        this.$scope = function1;
        this.$invalidateRateTimeout = modifier;
        this.$timeouts = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // As in the shimmer block, the changed mask is a fixed updateChangedFlags(1).
        DashboardHeader.showHeader(this.$action, this.$scope, this.$invalidateRateTimeout, this.$timeouts, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
