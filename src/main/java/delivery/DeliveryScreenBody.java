/*
 * Draws the delivery screen's app bar from the current screen state. It reads the localized title
 * from the state, remembers a back action tied to the component and a sheet action tied to the
 * coroutine scope and sheet state, then passes them to DeliveryAppBar. DeliveryScreenContent2
 * wraps it in a remembered composable lambda that uses the same key as its trace call.
 */
package delivery;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.address.ContinueClickHandler;
import app.telbera.DeferredAction;
import app.popup.ModalSheetState;

import delivery.components.DeliveryAppBarKt;
import deliveryaddress.DeliveryAddressContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeliveryScreenBody implements Function2 {
    public final DeliveryComponentImpl component;
    public final CoroutineScope coroutineScope;
    public final ModalSheetState sheetState;
    public final MutableState state;

    public DeliveryScreenBody(DeliveryComponentImpl deliveryComponentImpl, CoroutineScope coroutineScope, ModalSheetState modalSheetState, MutableState state) {
        this.component = deliveryComponentImpl;
        this.coroutineScope = coroutineScope;
        this.sheetState = modalSheetState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer may skip, the bar is not
        // redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-204298068, intValue, -1, "my.beeline.hub.feature.delivery.DeliveryScreen.<anonymous>.<anonymous> (DeliveryScreen.kt:61)");
            }
            // Reading the state value here makes this block recompose when the state holder
            // changes.
            DeliveryAddressContract.DeliveryAddressState.LocalizationText localizationText = ((DeliveryAddressContract.DeliveryAddressState) this.state.getValue()).localization;
            composer.startReplaceGroup(5004770);
            CoroutineScope coroutineScope = this.coroutineScope;
            // The back handler is rebuilt only when the component differs from the last
            // composition or nothing has been remembered yet, so recompositions with the same
            // component reuse one instance.
            boolean componentChanged = composer.changed(this.component);
            Object backAction = composer.rememberedValue();
            if (componentChanged || backAction == Composer.Companion.getEmpty()) {
                // The handler is built with the component and the method name onBackClicked; the
                // other constructor arguments are passed as they stand.
                backAction = new ContinueClickHandler(0, this.component, DeliveryAddressContract.class, "onBackClicked", "onBackClicked()V", 0, 2);
                composer.updateRememberedValue(backAction);
            }
            Function0 function0 = (Function0) backAction;
            composer.endReplaceGroup();
            ModalSheetState modalSheetState = this.sheetState;
            composer.startReplaceGroup(-1633490746);
            // The non-short-circuit | runs both changed checks on every pass, so each key is
            // recorded even when the first already differs; with || a skipped check would leave
            // the remembered keys out of step.
            boolean scopeChanged = composer.changed(coroutineScope) | composer.changed(modalSheetState);
            Object sheetAction = composer.rememberedValue();
            if (scopeChanged || sheetAction == Composer.Companion.getEmpty()) {
                // The sheet action is rebuilt only when the scope or the sheet state changes.
                sheetAction = new DeferredAction(this.coroutineScope, this.sheetState, 1);
                composer.updateRememberedValue(sheetAction);
            }
            composer.endReplaceGroup();
            // Only the deliveryData text from the localization reaches the bar; the fourth and
            // fifth arguments are fixed at null and false.
            DeliveryAppBarKt.DeliveryAppBar(localizationText.deliveryData, function0, (Function0) sheetAction, null, false, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
