/*
 * Action-row slot of the subscription screen. It builds a full-width SheetBottomAction from the
 * current OrderViewModel.UiState: the selection's price, the button's text and the selection's
 * highlighted flag. The click handler is a CallbackLambda built from onNavigate and the state
 * object. It is remembered and rebuilt only when either of those changes, or on first composition.
 */
package subscription.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import callbacks.CallbackLambda;
import kotlin.Unit;
import purchase.OrderViewModel;
import subscription.screen.SheetBottomActionKtKt;

public final class SubscriptionHeaderSlot implements Function2 {

    public final MutableState state;
    public final Function1<String, Unit> onNavigate;

    public SubscriptionHeaderSlot(MutableState state, Function1 onNavigate) {
        this.state = state;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // Unchanged inputs (low bits 2) together with a skipping composer keep the previous row.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1489375037, changed, -1, "my.beeline.hub.feature.subscription.ui.SubscriptionScreen.<anonymous>.<anonymous> (SubscriptionScreen.kt:106)");
            }
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            State state = this.state;
            OrderViewModel.UiState.Selection selection = ((OrderViewModel.UiState) state.getValue()).selection;
            // With no selection, both price and highlighted become null. button.text, however, is
            // read without a null check.
            String price = selection != null ? selection.price : null;
            String buttonText = ((OrderViewModel.UiState) state.getValue()).button.text;
            OrderViewModel.UiState.Selection currentSelection = ((OrderViewModel.UiState) state.getValue()).selection;
            Boolean highlighted = currentSelection != null ? currentSelection.highlighted : null;
            composer.startReplaceGroup(-1633490746);
            boolean stateChanged = composer.changed(state);
            Function1<String, Unit> onNavigate = this.onNavigate;
            // Using | rather than || makes both changed() calls run, so the composer's remembered
            // comparisons stay aligned on every pass.
            boolean anyChanged = stateChanged | composer.changed(onNavigate);
            Object remembered = composer.rememberedValue();
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                // The state object itself is captured, not a value read from it; a new
                // CallbackLambda is made only under the conditions above.
                remembered = new CallbackLambda(onNavigate, 3, state);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // Unlike FullScreenServiceSlot, the highlighted argument here comes from the selection
            // and is null when nothing is selected.
            SheetBottomActionKtKt.SheetBottomAction(onClick, price, buttonText, highlighted, fillWidth, composer, 24576, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

}
