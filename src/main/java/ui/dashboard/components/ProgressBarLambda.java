/*
 * Restart lambda that re-runs DashboardTopBarKt.DashboardTopBar with the callbacks, plan
 * component, shape, header renderer, flow and stroke width it captured, in that positional order.
 */
package ui.dashboard.components;

import app.detailing.component.PlanComponent;
import app.di5.DashboardView;
import header.HeaderRenderer;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ProgressBarLambda implements Function2 {
    public final DashboardView $callbacks;
    public final PlanComponent $data;
    public final HeaderRenderer $icon;
    public final Flow $onSurfaceColor;
    public final Shape $shape;
    public final float $strokeWidth;

    public ProgressBarLambda(DashboardView dashboardView, PlanComponent planComponent, Shape shape, HeaderRenderer headerRenderer, Flow flow, float strokeWidth, int changed) {
        this.$callbacks = dashboardView;
        this.$data = planComponent;
        this.$shape = shape;
        this.$icon = headerRenderer;
        this.$onSurfaceColor = flow;
        this.$strokeWidth = strokeWidth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // The flags come only from the constant 1, so the force bit is the only one passed to
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Flow flow = this.$onSurfaceColor;
        float strokeWidth = this.$strokeWidth;
        DashboardTopBarKt.DashboardTopBar(this.$callbacks, this.$data, this.$shape, this.$icon, flow, strokeWidth, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
