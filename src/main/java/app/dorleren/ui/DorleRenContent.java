/*
 * Stores the state, the pager state, five callbacks and the modifier of DorleRenMainContent, so
 * the composable can be replayed later with only a Composer. invoke ignores the incoming int and
 * passes the stored values back unchanged.
 */
package app.dorleren.ui;

import consumption.ConsumptionContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DorleRenContent implements Function2 {
    public final ConsumptionContract.ConsumptionState state;
    public final PagerState pagerState;
    public final Function0 onBackClick;
    public final Function0 onPeriodClick;
    public final Function0 onFilterClick;
    public final Function0 onRetryClick;
    public final Function1 onQueryChange;
    public final Modifier modifier;

    /**
     * The callbacks are stored in order as back, period, filter, retry and query change. invoke
     * passes them positionally, so this order must match DorleRenMainContent's parameter order.
     */
    public DorleRenContent(ConsumptionContract.ConsumptionState consumptionState, PagerState pagerState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Modifier modifier, int i) {
        this.state = consumptionState;
        this.pagerState = pagerState;
        this.onBackClick = function0;
        this.onPeriodClick = function02;
        this.onFilterClick = function03;
        this.onRetryClick = function04;
        this.onQueryChange = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are fixed at 1 instead of coming from a stored value, so only the low bit is
        // set. The trailing 0 in the call marks no parameter as defaulted.
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        DorleRenScreenContentKt.DorleRenMainContent(this.state, this.pagerState, this.onBackClick, this.onPeriodClick, this.onFilterClick, this.onRetryClick, this.onQueryChange, this.modifier, composer, t, 0);
        return Unit.INSTANCE;
    }
}
