/*
 * Restart lambda that calls DashboardHeader.showHorizontalList again with the view, long value,
 * callback, modifier and flag it captured.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.di5.DashboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleRecomposeBlock implements Function2 {
    public final DashboardView $action;
    public final Modifier $content;
    public final long $listState;
    public final boolean $selected;
    public final Function1 $title;
    public final int $trailing;

    /**
     * The field names do not match their roles: $listState holds the long and $title the callback.
     * Arguments follow constructor order, and the final int is the changed mask.
     */
    public ToggleRecomposeBlock(DashboardView dashboardView, long j, Function1 function1, Modifier modifier, boolean z, int i) {
        this.$action = dashboardView;
        this.$listState = j;
        this.$title = function1;
        this.$content = modifier;
        this.$selected = z;
        this.$trailing = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask gets its lowest bit set before updateChangedFlags; no default mask is
        // passed.
        DashboardHeader.showHorizontalList(this.$action, this.$listState, this.$title, this.$content, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$trailing | 1));
        return Unit.INSTANCE;
    }
}
