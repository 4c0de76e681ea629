package app.dorleren.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.Modifier;
import app.dorleren.component.B2BRoamingDetailsComponent;
import app.popup.ModalSheetState;
import app.screens.DelegatedAction;
import identification.start.BackClickRef;
import consumption.ConsumptionContract;
import syritro.datetime.ClickFunctionAdapter;

/**
 * Composable body for the screen content slot; builds the remembered callbacks and passes them
 * with the current state to renderMainContent.
 */
public final class DorleRenContentSlot implements uf.p_2 {
    public final DefaultDorleRenComponent viewModel;
    public final B2BRoamingDetailsComponent colors;
    public final Tg.y_2 scope;
    public final ModalSheetState navigateAction;
    public final ModalSheetState onSuccess;
    public final Modifier modifier;
    public final h0_2 state;

    public DorleRenContentSlot(ModalSheetState navigateAction, ModalSheetState onSuccess, DefaultDorleRenComponent viewModel, Tg.y_2 scope, h0_2 state, Modifier modifier, B2BRoamingDetailsComponent colors) {
        this.viewModel = viewModel;
        this.colors = colors;
        this.scope = scope;
        this.navigateAction = navigateAction;
        this.onSuccess = onSuccess;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier modifier;
        int intValue = ((Number) obj2).intValue();
        // Standard Compose skip check: the body is skipped only when the change bits say nothing
        // changed and the composer allows skipping.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.dorleren.ui.DorleRenScreenContent.<anonymous>.<anonymous> (DorleRenScreenContent.kt:103)", -1773739353, intValue, -1);
            }
            // Reading the state value here subscribes this slot to recomposition whenever that
            // state changes.
            ConsumptionContract.ConsumptionState state = (ConsumptionContract.ConsumptionState) this.state.getValue();
            composer.N(5004770);
            boolean changedInstance = composer.A(this.viewModel);
            Object obj3 = composer.y();
            Object companion = Composer.Companion.a;
            // Each callback is rebuilt only when the view model instance changes or nothing is
            // cached yet, so children receive a stable reference across recompositions.
            if (changedInstance || obj3 == companion) {
                Object delegatedAction = new DelegatedAction(0, this.viewModel, ConsumptionContract.class, "onBackClick", "onBackClick()V", 0, 2);
                composer.r(delegatedAction);
                obj3 = delegatedAction;
            }
            Bf.g_2 actionRef = (Bf.g_2) obj3;
            composer.H();
            composer.N(5004770);
            boolean changedInstance2 = composer.A(this.viewModel);
            Object obj4 = composer.y();
            if (changedInstance2 || obj4 == companion) {
                obj4 = new BackClickRef(0, this.viewModel, ConsumptionContract.class, "onRefreshClick", "onRefreshClick()V", 0, 2);
                composer.r(obj4);
            }
            Bf.g_2 actionRef2 = (Bf.g_2) obj4;
            composer.H();
            composer.N(5004770);
            boolean changedInstance3 = composer.A(this.viewModel);
            Object obj5 = composer.y();
            if (changedInstance3 || obj5 == companion) {
                obj5 = new ClickFunctionAdapter(0, this.viewModel, ConsumptionContract.class, "navigateToMain", "navigateToMain()V", 0, 2);
                composer.r(obj5);
            }
            Bf.g_2 actionRef3 = (Bf.g_2) obj5;
            composer.H();
            uf.a_2 function = (uf.a_2) actionRef;
            uf.a_2 function2 = (uf.a_2) actionRef2;
            uf.a_2 function3 = (uf.a_2) actionRef3;
            composer.N(-1746271574);
            // The OR combines all three change checks so the handler is rebuilt if any captured
            // object changes; leaving one out would keep a stale capture.
            boolean changedInstance4 = composer.A(this.viewModel) | composer.A(this.scope) | composer.A(this.navigateAction);
            Object obj6 = composer.y();
            if (changedInstance4 || obj6 == companion) {
                ScreenActionHandler screenActionHandler = new ScreenActionHandler(this.viewModel, this.scope, 0, this.navigateAction);
                composer.r(screenActionHandler);
                obj6 = screenActionHandler;
            }
            composer.H();
            composer.N(-1746271574);
            // Same caching rule as above, keyed on the view model, scope and success sheet state.
            boolean changedInstance5 = composer.A(this.viewModel) | composer.A(this.scope) | composer.A(this.onSuccess);
            Object obj7 = composer.y();
            if (changedInstance5 || obj7 == companion) {
                obj7 = new DorleRenSelectHandler(this.viewModel, this.scope, this.onSuccess);
                composer.r(obj7);
            }
            composer.H();
            uf.a_2 danger = (uf.a_2) obj6;
            B2BRoamingDetailsComponent colors = this.colors;
            uf.l_2 success = (uf.l_2) obj7;
            modifier = this.modifier;
            ConsumptionContract.ConsumptionState consumptionState = state;
            // Argument order matters: danger is the period-selection handler, then back, refresh
            // and navigate-to-main, then the select handler as success.
            DorleRenScreenContentKt.renderMainContent(consumptionState, colors, danger, function, function2, function3, success, modifier, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return gf.A_2.a;
    }
}
