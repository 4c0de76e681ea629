/*
 * Composable callback that redraws SyriTroOrderDetailsContent with the eight values captured at
 * construction. Each invoke passes the translator, UI model, back, select and change callbacks,
 * view model, and retry and refresh callbacks in that order, plus changed flags computed from the
 * constant 1.
 */
package syritro.orders.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.syritro.order.OrderUIModel;
import syritro.orders.ui.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;

public final class ScreenContentLambda implements Function2 {
    public final Translator model;
    public final OrderUIModel state;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final CardViewModel viewModel;
    public final Function1 onRetry;
    public final Function0 onRefresh;

    /**
     * Parameters map to fields by position: function0 becomes onBack, function1 onSelect,
     * function12 onChange, function13 onRetry and function03 onRefresh, so callers must pass them
     * in this order.
     */
    public ScreenContentLambda(Translator translator, OrderUIModel orderUIModel, Function0 function0, Function1 function1, Function1 function12, CardViewModel cardViewModel, Function1 function13, Function0 function03, int i) {
        this.model = translator;
        this.state = orderUIModel;
        this.onBack = function0;
        this.onSelect = function1;
        this.onChange = function12;
        this.viewModel = cardViewModel;
        this.onRetry = function13;
        this.onRefresh = function03;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        CardViewModel cardViewModel = this.viewModel;
        Function1 function1 = this.onRetry;
        Function0 function0 = this.onRefresh;
        SyriTroOrderDetailsScreenKt.SyriTroOrderDetailsContent(this.model, this.state, this.onBack, this.onSelect, this.onChange, cardViewModel, function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
