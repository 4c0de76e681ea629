/*
 * Restart lambda for the constructor's bottom sheet. It captures the sheet state, scope, success
 * state and view model and, when invoked with a composer, calls fmcConstructorBottomSheetContent
 * again with them.
 */
package app.fmc.constructor;

import androidx.compose.runtime.Composer;
import app.popup.ModalSheetState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.Scope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanSummaryContent implements Function2 {
    public final ModalSheetState resources;
    public final Scope strings;
    public final ProductsState.SuccessState state;
    public final FmcPricePlanConstructorViewModel viewModel;

    public PlanSummaryContent(ModalSheetState modalSheetState, Scope scope, ProductsState.SuccessState successState, FmcPricePlanConstructorViewModel viewModel, int changed) {
        this.resources = modalSheetState;
        this.strings = scope;
        this.state = successState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The flags come from a fixed value passed through updateChangedFlags, not from the
        // incoming argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(9);
        ModalSheetState resources = this.resources;
        Scope strings = this.strings;
        ProductsState.SuccessState state = this.state;
        FmcPricePlanConstructorViewModel viewModel = this.viewModel;
        FmcPricePlanConstructorScreenKt.fmcConstructorBottomSheetContent(resources, strings, state, viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
