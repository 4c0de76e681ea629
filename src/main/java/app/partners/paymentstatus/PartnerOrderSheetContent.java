/*
 * Compose content lambda for the partner order bottom sheet: when the composer allows it, it
 * skips; otherwise it asks the owner's view model to render its content with an empty Modifier,
 * bracketed by trace events when tracing is on.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PartnerOrderSheetContent implements Function2 {
    public final PartnerPaymentOrderBottomSheet owner;

    public PartnerOrderSheetContent(PartnerPaymentOrderBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object composerIn, Object integer) {
        Composer composer = (Composer) composerIn;
        int changed = ((Number) integer).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping;
        // any other value renders again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102456799, changed, -1, "my.beeline.hub.feature.partners.impl.PartnerPaymentOrderBottomSheet.onCreateView.<anonymous>.<anonymous> (PartnerPaymentOrderBottomSheet.kt:116)");
            }
            this.owner.getViewModel().renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
