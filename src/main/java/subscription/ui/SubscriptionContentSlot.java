/*
 * Content slot of the subscription screen. It reads the current OrderViewModel.UiState and passes
 * it to SubscriptionScreenContent with a fill-height modifier, an action callback, the back
 * callback and a navigate-to-main callback. Two of these callbacks are remembered across
 * recompositions: a function reference to the model's navigateToMain, and a
 * SubscriptionLaunchAction built from the sheet state, the coroutine scope and the model. The back
 * callback is passed through unchanged.
 */
package subscription.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.popup.ModalSheetState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.CallableFunction;
import purchase.OrderViewModel;

public final class SubscriptionContentSlot implements Function2 {
    public final OrderViewModel $model;

    public final CoroutineScope $scope;

    public final ModalSheetState $navigator;

    public final Function0<Unit> $onBack;

    public final MutableState $state;

    public SubscriptionContentSlot(OrderViewModel orderViewModel, CoroutineScope coroutineScope, ModalSheetState modalSheetState, Function0 onBack, MutableState state) {
        this.$model = orderViewModel;
        this.$scope = coroutineScope;
        this.$navigator = modalSheetState;
        this.$onBack = onBack;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        final int changed = ((Number) object2).intValue();
        // When the low change bits are 2 and the composer can skip, the content from the previous
        // composition is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-808185971, changed, -1, "my.beeline.hub.feature.subscription.ui.SubscriptionScreen.<anonymous>.<anonymous> (SubscriptionScreen.kt:149)");
            }
            Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            // Reading $state here makes this slot recompose whenever a new UiState is set.
            OrderViewModel.UiState value = (OrderViewModel.UiState) this.$state.getValue();
            composer.startReplaceGroup(5004770);
            OrderViewModel model = this.$model;
            boolean modelChanged = composer.changed(model);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // An empty slot means first composition. A model that is no longer equal also replaces
            // the reference, so it never targets an old model.
            if (modelChanged || remembered == empty) {
                // This reference object is bound to this model's navigateToMain() and is cast to
                // Function0 before being passed on.
                RetrySubscriptionReference retrySubscriptionReference = new RetrySubscriptionReference(0, model, OrderViewModel.class, "navigateToMain", "navigateToMain()V", 0);
                composer.updateRememberedValue(retrySubscriptionReference);
                remembered = retrySubscriptionReference;
            }
            CallableFunction navigateToMain = (CallableFunction) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1746271574);
            CoroutineScope scope = this.$scope;
            boolean scopeChanged = composer.changedInstance(scope);
            ModalSheetState navigator = this.$navigator;
            // The non-short-circuit | runs all three changed() calls every time, which keeps the
            // composer's stored comparisons in the same order; any true result rebuilds the
            // action.
            boolean anyChanged = scopeChanged | composer.changedInstance(navigator) | composer.changed(model);
            Object rememberedAction = composer.rememberedValue();
            if (anyChanged || rememberedAction == empty) {
                // The action captures the sheet state, the scope and the model as they are at this
                // composition.
                rememberedAction = new SubscriptionLaunchAction(navigator, scope, model);
                composer.updateRememberedValue(rememberedAction);
            }
            Function2 onAction = (Function2) rememberedAction;
            composer.endReplaceGroup();
            Function0 onNavigateToMain = (Function0) navigateToMain;
            // The value passed here was read before the remembered groups, so one UiState snapshot
            // feeds this call.
            SubscriptionScreenKt.SubscriptionScreenContent(value, onAction, this.$onBack, fillHeight, onNavigateToMain, composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
