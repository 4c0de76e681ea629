/*
 * Composable content lambda that forwards its translator, products state, view model and callbacks
 * to fmcConstructorContent. It does this unless Compose reports no changes while skipping.
 */
package app.fmc.constructor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.screens3.SubAccountScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import localization.Translator;

public final class FmcPricePlanScreenContent implements Function2 {
    public final Translator host;
    public final ProductsState state;
    public final FmcPricePlanConstructorViewModel viewModel;
    public final SubAccountScreen callbacks;

    public FmcPricePlanScreenContent(Translator translator, ProductsState productsState, FmcPricePlanConstructorViewModel viewModel, SubAccountScreen subAccountScreen) {
        this.host = translator;
        // Stored as the general ProductsState type; the narrowing to a success state happens only
        // when invoke runs.
        this.state = productsState;
        this.viewModel = viewModel;
        this.callbacks = subAccountScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-591487033, intValue, -1, "my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorScreen.<anonymous> (FmcPricePlanConstructorScreen.kt:73)");
            }
            // The cast means this lambda may only be invoked while the products state is a
            // SuccessState; any other state throws ClassCastException here.
            FmcPricePlanConstructorScreenKt.fmcConstructorContent(this.host, (ProductsState.SuccessState) this.state, this.viewModel, this.callbacks, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
