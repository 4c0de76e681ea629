/*
 * Lays out the whole delivery screen in a Scaffold. It wraps DeliveryScreenBody and
 * DeliveryFormContent in remembered composable lambdas and passes them to Scaffold as the third
 * and the last content arguments. The component, scope, sheet state, state holder and field
 * callback it captures are handed on to those two blocks unchanged.
 */
package delivery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.popup.ModalSheetState;

import deliveryaddress.DeliveryAddressContract;

import scaffold.ScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryScreenContent2 implements Function2 {
    public final DeliveryComponentImpl component;
    public final CoroutineScope coroutineScope;
    public final ModalSheetState sheetState;
    public final MutableState state;
    public final Function2<DeliveryAddressContract.AddressField, String, Unit> onFieldChanged;

    public DeliveryScreenContent2(DeliveryComponentImpl deliveryComponentImpl, CoroutineScope coroutineScope, ModalSheetState modalSheetState, MutableState state, Function2 function2) {
        this.component = deliveryComponentImpl;
        this.coroutineScope = coroutineScope;
        this.sheetState = modalSheetState;
        this.state = state;
        this.onFieldChanged = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer may skip, the Scaffold call
        // and both inner blocks are skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1782973521, intValue, -1, "my.beeline.hub.feature.delivery.DeliveryScreen.<anonymous> (DeliveryScreen.kt:57)");
            }
            // The keys -204298068 and -1385084934 give each remembered lambda its own identity,
            // and the first matches the trace key inside DeliveryScreenBody.
            // rememberComposableLambda keeps the same lambda object across recompositions and
            // updates the block it holds, so Scaffold can skip work when nothing else changes. The
            // onFieldChanged callback reaches only DeliveryFormContent.
            ScaffoldKt.Scaffold(f_2.d(Modifier.Companion, 1.0f), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-204298068, true, new DeliveryScreenBody(this.component, this.coroutineScope, this.sheetState, this.state), composer, 54), null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1385084934, true, new DeliveryFormContent(this.component, this.state, this.onFieldChanged), composer, 54), composer, 390, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
