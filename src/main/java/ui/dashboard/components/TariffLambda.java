/*
 * Restart lambda for DashboardHeader.handleSwipeGesture that holds a SelectionState, the callbacks
 * and a boolean, and replays them with the stored flags plus the force bit.
 */
package ui.dashboard.components;

import app.di5.DashboardView;

import app.selection.SelectionState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TariffLambda implements Function2 {
    public final int $changed;
    public final DashboardView $callbacks;
    public final SelectionState $isSelected;
    public final boolean $recommendedPainter;

    public TariffLambda(SelectionState selectionState, DashboardView dashboardView, boolean recommendedPainter, int changed) {
        this.$isSelected = selectionState;
        this.$callbacks = dashboardView;
        this.$recommendedPainter = recommendedPainter;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // For example, a stored 6 becomes 7, so the force bit is always set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DashboardHeader.handleSwipeGesture(this.$isSelected, this.$callbacks, this.$recommendedPainter, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
