/*
 * Recomposition callback that redraws SelectPeriodContent with values captured at construction.
 * These are the title and subtitle, the start and end dates, the bottom-sheet state, the current
 * period data, three callbacks and the modifier. Compose calls invoke with a composer, and the
 * second argument is never read.
 */
package selectperiod;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import consumption.ConsumptionContract;
import app.lazy.SelectPeriodContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SelectPeriodContentRecompose implements Function2 {
    public final String title;
    public final String subtitle;
    public final String startDate;
    public final String endDate;
    /**
     * state and currentPeriodData are fixed at construction, so a redraw through this object uses
     * those values. Newer values appear only through a new instance.
     */
    public final ConsumptionContract.SelectPeriodBottomSheetState state;
    public final ConsumptionContract.PeriodData currentPeriodData;
    /**
     * The three callbacks are likewise captured once and passed on in the order refresh, period
     * selection, then period selector.
     */
    public final Function0 onRefresh;
    public final Function1 onSelectPeriod;
    public final Function0 onShowPeriodSelector;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not stored, so a redraw cannot pass the caller's flags
     * on.
     */
    public SelectPeriodContentRecompose(String title, String subtitle, String startDate, String endDate, ConsumptionContract.SelectPeriodBottomSheetState state, ConsumptionContract.PeriodData currentPeriodData, Function0 onRefresh, Function1 onSelectPeriod, Function0 onShowPeriodSelector, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.startDate = startDate;
        this.endDate = endDate;
        this.state = state;
        this.currentPeriodData = currentPeriodData;
        this.onRefresh = onRefresh;
        this.onSelectPeriod = onSelectPeriod;
        this.onShowPeriodSelector = onShowPeriodSelector;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1), whatever the constructor received.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onShowPeriodSelector = this.onShowPeriodSelector;
        Modifier modifier = this.modifier;
        SelectPeriodContentKt.SelectPeriodContent(this.title, this.subtitle, this.startDate, this.endDate, this.state, this.currentPeriodData, this.onRefresh, this.onSelectPeriod, onShowPeriodSelector, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
