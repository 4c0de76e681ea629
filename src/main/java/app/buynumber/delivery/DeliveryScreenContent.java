/*
 * Composable body that renders the delivery card for the current form state. It attaches a back
 * callback built from the component and a submit callback built from a coroutine scope and a modal
 * sheet state. It reads the localized title from the MutableState value, so recomposition follows
 * changes to that state. Both callbacks are cached in the composer's remembered slots, which keeps
 * their identity stable across recompositions.
 */
package app.buynumber.delivery;

import app.di.ButtonClickAction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.h_2$a_2$a;
import kotlin.Unit;
import app.callbacks2.SwitchAction2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.popup.ModalSheetState;

public final class DeliveryScreenContent implements Function2 {
    public final DeliveryComponentImpl router;
    public final CoroutineScope scope;
    public final ModalSheetState analytics;
    public final MutableState state;

    public DeliveryScreenContent(DeliveryComponentImpl router, CoroutineScope scope, ModalSheetState event, MutableState state) {
        this.router = router;
        this.scope = scope;
        this.analytics = event;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int changed = ((Number)obj2).intValue();
        // (changed & 3) == 2 means no argument changed and nothing forces a rerun. Only that case,
        // together with getSkipping(), skips the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(348488269, changed, -1, "my.beeline.hub.feature.buynumber.delivery.DeliveryScreen.<anonymous>.<anonymous> (DeliveryScreen.kt:80)");
            }

            DeliveryComponent.DeliveryState.LocalizationText localization = ((DeliveryComponent.DeliveryState)this.state.getValue()).localization;
            // remembered callbacks are recreated only when their captured values change
            composer.startReplaceGroup(5004770);
            DeliveryComponentImpl component = this.router;
            boolean componentChanged = composer.changed(component);
            Object onBack = composer.rememberedValue();
            h_2$a_2$a empty = Composer.Companion.getEmpty();
            // The empty sentinel marks a slot that was never written, so the first composition
            // always creates the callback.
            if (componentChanged || onBack == empty) {
                onBack = new SwitchAction2(3, component);
                composer.updateRememberedValue(onBack);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            CoroutineScope coroutineScope = this.scope;
            boolean scopeChanged = composer.changed(coroutineScope);
            ModalSheetState sheetState = this.analytics;
            // The non-short-circuit | makes both changed() calls run every time. Each call records
            // its value in the slot table, so skipping one would shift the slots read later.
            boolean anyChanged = scopeChanged | composer.changed(sheetState);
            Object onSubmit = composer.rememberedValue();
            if (anyChanged || onSubmit == empty) {
                onSubmit = new ButtonClickAction(coroutineScope, 1, sheetState);
                composer.updateRememberedValue(onSubmit);
            }
            composer.endReplaceGroup();
            // The modifier is null and the flags are 0, so DeliveryCard applies its own default
            // modifier and receives no stability hints from this caller.
            DeliveryScreen.DeliveryCard(localization.numberRegistration, (Function0)onBack, null, (Function0)onSubmit, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
