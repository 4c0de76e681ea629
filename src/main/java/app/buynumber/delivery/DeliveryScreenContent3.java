/*
 * Composable lambda that renders the delivery screen as a Scaffold by forwarding its five captured
 * values, unchanged, into two child lambdas: DeliveryScreenContent gets the delivery state,
 * coroutine scope, sheet state and scroll state, and DeliveryScreenContent2 gets the scroll state,
 * delivery state and delivery callback. Each child is wrapped with rememberComposableLambda, so
 * the same instance is kept across recompositions. The scroll state and the delivery state are the
 * values both children share.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.popup.ModalSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import scaffold.ScaffoldKt;

import kotlinx.coroutines.CoroutineScope;

public final class DeliveryScreenContent3 implements Function2 {
    public final DeliveryComponentImpl deliveryState;
    public final Function2<DeliveryOption, String, Unit> onDelivery;
    public final MutableState scrollState;
    public final CoroutineScope resources;
    public final ModalSheetState callbacks;

    public DeliveryScreenContent3(DeliveryComponentImpl deliveryState, CoroutineScope resources, ModalSheetState callbacks, MutableState scrollState, Function2 onDelivery) {
        this.deliveryState = deliveryState;
        this.resources = resources;
        this.callbacks = callbacks;
        this.scrollState = scrollState;
        this.onDelivery = onDelivery;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags equal 2 when the caller reports that no arguments
        // changed. If the composer also allows skipping, the whole group is skipped and nothing is
        // emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1704307790, intValue, -1, "my.beeline.hub.feature.buynumber.delivery.DeliveryScreen.<anonymous> (DeliveryScreen.kt:76)");
        }
        // The first child goes in as a Function2 and the second as a Function3, matching the two
        // slot types this Scaffold takes. Every other argument is passed as null or zero.
        ScaffoldKt.Scaffold(SizeKt.d(Modifier.Companion.a, 1.0f), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(348488269, true, new DeliveryScreenContent(this.deliveryState, this.resources, this.callbacks, this.scrollState), composer, 54), null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1234688027, true, new DeliveryScreenContent2(this.scrollState, this.deliveryState, this.onDelivery), composer, 54), composer, 390, 1018);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
