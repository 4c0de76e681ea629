/*
 * Compose content lambda that draws the payment order header, with the partner name from the
 * payment info as title and a remembered composable slot built from the captured amount. It skips
 * when the low two bits of changed equal 2 and the composer is skipping.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.torralin.ui.OrderDetailsSlotContent;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import payment.ui.PaymentOrderHeader;
import payment4.PaymentInfo;

public final class PaymentContentIfNotNull implements Function2 {
    public final PaymentInfo details;
    public final Double amount;

    public PaymentContentIfNotNull(PaymentInfo details, Double amount) {
        this.details = details;
        this.amount = amount;
    }

    @Override
    public Object invoke(Object composerIn, Object integer) {
        Composer composer = (Composer) composerIn;
        int changed = ((Number) integer).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1064551159, changed, -1, "my.beeline.hub.feature.partners.impl.PaymentContentIfNotNull.<anonymous> (PaymentBottomSheetContent.kt:225)");
            }
            String string = details.getPartnerName();
            // A missing partner name becomes an empty title rather than failing.
            if (string == null) {
                string = "";
            }
            // rememberComposableLambda keeps one ComposableLambda under key 869839829 across
            // recompositions and updates its block on each pass, so the header gets a stable slot
            // instance.
            PaymentOrderHeader.paymentOrderHeader(string, ComposableLambdaKt.rememberComposableLambda(869839829, true, new OrderDetailsSlotContent(1, this.amount), composer, 54), null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
