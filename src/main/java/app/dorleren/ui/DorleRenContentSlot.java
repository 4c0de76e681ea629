/*
 * Composes the main body of the DorleRen screen. It reads the current ConsumptionState from the
 * shared MutableState, then remembers five callbacks. Three are references bound to the view
 * model's onBackClick, onRefreshClick and navigateToMain. The fourth is a ScreenActionHandler that
 * sets the period-selection sheet state and launches a DorleRenRefreshSuspend step on
 * navigateAction. The fifth is a DorleRenSelectHandler bound to onSuccess. Each callback is
 * rebuilt only when one of its keys changes, and all of them, with colors and modifier, go to
 * renderMainContent.
 */
package app.dorleren.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.partners.otp.B2BRoamingDetailsComponent;
import app.popup.ModalSheetState;
import app.screens.DelegatedAction;
import identification.start.BackClickRef;
import consumption.ConsumptionContract;
import syritro.datetime.ClickFunctionAdapter;

public final class DorleRenContentSlot implements kotlin.jvm.functions.Function2 {
    /**
     * Receiver of every remembered callback; a new instance rebuilds all five on the next
     * composition.
     */
    public final DefaultDorleRenComponent viewModel;
    public final B2BRoamingDetailsComponent colors;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Sheet state handed to ScreenActionHandler as its third value; DorleRenScreenWrapper passes
     * its own navigateAction here.
     */
    public final ModalSheetState navigateAction;
    /**
     * Sheet state handed to DorleRenSelectHandler. DorleRenScreenWrapper passes its onBack state
     * here, the same state that backs the modal sheet.
     */
    public final ModalSheetState onSuccess;
    public final Modifier modifier;
    public final MutableState state;

    /**
     * Parameter order differs from field order: the two sheet states come first, then viewModel,
     * scope, state, modifier and colors.
     */
    public DorleRenContentSlot(ModalSheetState navigateAction, ModalSheetState onSuccess, DefaultDorleRenComponent viewModel, kotlinx.coroutines.CoroutineScope scope, MutableState state, Modifier modifier, B2BRoamingDetailsComponent colors) {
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
        // The body is skipped only when the mask's low two bits are 2 and the composer allows
        // skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1773739353, intValue, -1, "my.beeline.hub.feature.dorleren.ui.DorleRenScreenContent.<anonymous>.<anonymous> (DorleRenScreenContent.kt:103)");
            }
            // Reading the value during composition subscribes this slot, so a new state triggers a
            // recomposition that passes it on to renderMainContent.
            ConsumptionContract.ConsumptionState state = (ConsumptionContract.ConsumptionState) this.state.getValue();
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changed(this.viewModel);
            Object obj3 = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // Empty marks the first composition; afterwards a new reference is built only when the
            // view model instance changed.
            if (changedInstance || obj3 == companion) {
                // Bound reference to onBackClick declared on ConsumptionContract. The result must
                // be castable to both KFunction and Function0, as the later casts require.
                Object delegatedAction = new DelegatedAction(0, this.viewModel, ConsumptionContract.class, "onBackClick", "onBackClick()V", 0, 2);
                composer.updateRememberedValue(delegatedAction);
                obj3 = delegatedAction;
            }
            kotlin.reflect.KFunction actionRef = (kotlin.reflect.KFunction) obj3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changed(this.viewModel);
            Object obj4 = composer.rememberedValue();
            if (changedInstance2 || obj4 == companion) {
                // Same pattern for onRefreshClick, keyed on the view model alone.
                obj4 = new BackClickRef(0, this.viewModel, ConsumptionContract.class, "onRefreshClick", "onRefreshClick()V", 0, 2);
                composer.updateRememberedValue(obj4);
            }
            kotlin.reflect.KFunction actionRef2 = (kotlin.reflect.KFunction) obj4;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance3 = composer.changed(this.viewModel);
            Object obj5 = composer.rememberedValue();
            if (changedInstance3 || obj5 == companion) {
                // Same pattern for navigateToMain, keyed on the view model alone.
                obj5 = new ClickFunctionAdapter(0, this.viewModel, ConsumptionContract.class, "navigateToMain", "navigateToMain()V", 0, 2);
                composer.updateRememberedValue(obj5);
            }
            kotlin.reflect.KFunction actionRef3 = (kotlin.reflect.KFunction) obj5;
            composer.endReplaceGroup();
            kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) actionRef;
            kotlin.jvm.functions.Function0 function2 = (kotlin.jvm.functions.Function0) actionRef2;
            kotlin.jvm.functions.Function0 function3 = (kotlin.jvm.functions.Function0) actionRef3;
            composer.startReplaceGroup(-1746271574);
            // Bitwise | instead of || makes changed run for every key. Each call records its key
            // in the slot table, and skipping one would misalign the comparisons made in later
            // compositions.
            boolean changedInstance4 = composer.changed(this.viewModel) | composer.changed(this.scope) | composer.changed(this.navigateAction);
            Object obj6 = composer.rememberedValue();
            if (changedInstance4 || obj6 == companion) {
                // Variant 0 of ScreenActionHandler: first is the view model, second the scope,
                // third the sheet state, matching the casts in its invoke.
                ScreenActionHandler screenActionHandler = new ScreenActionHandler(this.viewModel, this.scope, 0, this.navigateAction);
                composer.updateRememberedValue(screenActionHandler);
                obj6 = screenActionHandler;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1746271574);
            boolean changedInstance5 = composer.changed(this.viewModel) | composer.changed(this.scope) | composer.changed(this.onSuccess);
            Object obj7 = composer.rememberedValue();
            if (changedInstance5 || obj7 == companion) {
                // Rebuilt when the view model, the scope or the onSuccess sheet state changes.
                obj7 = new DorleRenSelectHandler(this.viewModel, this.scope, this.onSuccess);
                composer.updateRememberedValue(obj7);
            }
            composer.endReplaceGroup();
            kotlin.jvm.functions.Function0 danger = (kotlin.jvm.functions.Function0) obj6;
            B2BRoamingDetailsComponent colors = this.colors;
            kotlin.jvm.functions.Function1 success = (kotlin.jvm.functions.Function1) obj7;
            modifier = this.modifier;
            ConsumptionContract.ConsumptionState consumptionState = state;
            // renderMainContent receives, in order, the period action, back, refresh,
            // navigate-to-main and the select handler.
            DorleRenScreenContentKt.renderMainContent(consumptionState, colors, danger, function, function2, function3, success, modifier, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
