/*
 * Restart lambda that calls DashboardHeader.showWeldeTecStatusBadge again with the int, long,
 * string and Function0 it captured.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabelRecomposeBlock implements Function2 {
    public final String $action;
    public final Function0 $labelRes;
    public final long $onSwipe;
    public final int $tariff;
    public final int $transparent;

    /**
     * $tariff holds the first int and is passed first. $transparent holds the last int and is used
     * as the changed mask, with its lowest bit set before updateChangedFlags.
     */
    public LabelRecomposeBlock(int i, long j, String str, Function0 function0, int i2) {
        this.$tariff = i;
        this.$onSwipe = j;
        this.$action = str;
        this.$labelRes = function0;
        this.$transparent = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DashboardHeader.showWeldeTecStatusBadge(this.$tariff, this.$onSwipe, this.$action, this.$labelRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.$transparent | 1));
        return Unit.INSTANCE;
    }
}
