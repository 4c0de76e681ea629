/*
 * Renders the payment activity's screen: each run of the body takes the PaymentView from the
 * activity's component holder and draws TopUpContent for it, stretched over the whole available
 * space.
 */
package my.beeline.hub.payment;

import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;


import app.payment.lifecycle.PaymentView;

import app.ui.topup.TopUpContentKt;

public final class PaymentActivityContent implements Function2 {
    public final PaymentActivity activity;

    public PaymentActivityContent(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the caller's change flags report nothing new and the composer allows skipping, the
        // earlier output is reused and none of the body runs, including the component lookup.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(686938710, intValue, -1, "my.beeline.hub.payment.PaymentActivity.onCreate.<anonymous>.<anonymous> (PaymentActivity.kt:54)");
            }
            PaymentView component = (PaymentView) this.activity.component.getValue();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // fillMaxSize with fraction 1.0 takes the full width and height that the parent
            // offers.
            TopUpContentKt.TopUpContent(component, SizeKt.fillMaxSize(modifierCompanion, 1.0f), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
