/*
 * Scaffold slot that draws a full-width SheetBottomAction. Its click calls the component's
 * onButtonClick. The optional cost and the button label are read from the component's current
 * state on each composition. The click lambda is remembered and rebuilt only for a different
 * component instance, so recompositions with the same component pass the same lambda to
 * SheetBottomAction.
 */
package subscription.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import my.beeline.hub.core.common.UiText;
import subscription.screen.SheetBottomActionKtKt;
import subscription.screen.SubscriptionComponent;
import compose.UiTextKt;

public final class FullScreenServiceSlot implements Function2 {
    public final SubscriptionComponent viewModel;
    /**
     * This is the collected component state shared with FullScreenServiceScreen's other slots; it
     * is read inside invoke so the row reflects the latest values.
     */
    public final MutableState state;

    public FullScreenServiceSlot(MutableState state, SubscriptionComponent viewModel) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // Change bits of 2 in the low positions, with a skipping composer, leave the previous row
        // in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-706124729, changed, -1, "my.beeline.hub.feature.subscription.ui.FullScreenServiceContent.<anonymous> (FullScreenServiceContent.kt:49)");
            }
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            composer.startReplaceGroup(5004770);
            SubscriptionComponent viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            // The lambda is rebuilt on first composition (empty slot) or when changedInstance
            // reports a new component object; otherwise the stored lambda is reused.
            if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> {
                    viewModel.onButtonClick();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            State state = this.state;
            UiText serviceCost = ((SubscriptionComponent.State) state.getValue()).getServiceCost();
            // A replace group wraps the conditional composeString, so the composer's group
            // structure stays the same whether serviceCost is null or not. A null cost passes null
            // on as the price text.
            composer.startReplaceGroup(18974006);
            String cost = serviceCost == null ? null : UiTextKt.composeString(serviceCost, composer, 0);
            composer.endReplaceGroup();
            String buttonText = UiTextKt.composeString(((SubscriptionComponent.State) state.getValue()).getButtonAction(), composer, 0);
            // Boolean.FALSE fills the fourth argument, where SubscriptionHeaderSlot passes the
            // selection's highlighted value.
            SheetBottomActionKtKt.SheetBottomAction(onClick, cost, buttonText, Boolean.FALSE, fillWidth, composer, 27648, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
