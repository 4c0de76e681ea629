package app.buynumber.delivery;

import app.di.ButtonClickAction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.h_2$a_2$a;
import androidx.compose.runtime.n_2;
import kotlin.Unit;
import app.callbacks2.SwitchAction2;
import common.CoroutineScope;
import app.di.function.Function0;
import app.di.function.Function2;
import app.popup.ModalSheetState;

/**
 * Content of the delivery screen: a card with the title, a back action and a submit action,
 * remembered across recompositions.
 */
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
        h_2 composer = (h_2)obj;
        int changed = ((Number)obj2).intValue();
        if ((changed & 3) != 2 || !composer.k()) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.buynumber.delivery.DeliveryScreen.<anonymous>.<anonymous> (DeliveryScreen.kt:80)", 348488269, changed, -1);
            }

            DeliveryComponent.DeliveryState.LocalizationText localization = ((DeliveryComponent.DeliveryState)this.state.getValue()).localization;
            // remembered callbacks are recreated only when their captured values change
            composer.N(5004770);
            DeliveryComponentImpl component = this.router;
            boolean componentChanged = composer.A(component);
            Object onBack = composer.y();
            h_2$a_2$a empty = h_2.a_2.a;
            // The empty marker means nothing was remembered yet, so the first composition always
            // creates the callback.
            if (componentChanged || onBack == empty) {
                onBack = new SwitchAction2(3, component);
                composer.r(onBack);
            }
            composer.H();
            composer.N(-1633490746);
            CoroutineScope coroutineScope = this.scope;
            boolean scopeChanged = composer.A(coroutineScope);
            ModalSheetState sheetState = this.analytics;
            // Uses the non-short-circuit or so both values are checked, keeping the composer's
            // slot reads in the same order each time.
            boolean anyChanged = scopeChanged | composer.A(sheetState);
            Object onSubmit = composer.y();
            if (anyChanged || onSubmit == empty) {
                onSubmit = new ButtonClickAction(coroutineScope, 1, sheetState);
                composer.r(onSubmit);
            }
            composer.H();
            // The title text comes from localization captured at construction.
            DeliveryScreen.DeliveryCard(localization.numberRegistration, (Function0)onBack, null, (Function0)onSubmit, composer, 0);
            if (n_2.h()) {
                n_2.k();
            }
        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }

}
