/*
 * Restart lambda that calls DashboardHeader.showContentItem again with the view, long value,
 * callback and modifier it captured, so that composable can recompose by itself.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.di5.DashboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BadgeRecomposeBlock implements Function2 {
    public final DashboardView $action;
    public final int $component11;
    public final long $current;
    public final Function1 $duration;
    public final int $limit;
    public final Modifier $tariffDialogState;

    /**
     * The field names do not describe their use. $component11 is ORed with 1 and passed through
     * updateChangedFlags, and $limit is passed unchanged as the final argument. Their positions in
     * the call are what matter.
     */
    public BadgeRecomposeBlock(DashboardView dashboardView, long j, Function1 function1, Modifier modifier, int i, int i2) {
        this.$action = dashboardView;
        this.$current = j;
        this.$duration = function1;
        this.$tariffDialogState = modifier;
        this.$component11 = i;
        this.$limit = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Composer comes from the first argument; the int in the second is read and discarded.
        DashboardHeader.showContentItem(this.$action, this.$current, this.$duration, this.$tariffDialogState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$component11 | 1), this.$limit);
        return Unit.INSTANCE;
    }
}
