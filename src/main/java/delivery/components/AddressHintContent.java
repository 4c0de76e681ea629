/*
 * Shows the localized comment hint of the delivery address form, read from the
 * DeliveryAddressState given at construction, with the theme's label.paragraph value and
 * bodyRegularSmallNew style. Each invoke either skips or emits one Text between optional trace
 * events.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.text.TextKt;
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState;
import kotlin.Unit;
import theme.AppTheme;

public final class AddressHintContent implements kotlin.jvm.functions.Function2 {
    public final DeliveryAddressState owner;

    public AddressHintContent(DeliveryAddressState deliveryAddressState) {
        this.owner = deliveryAddressState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only the low two bits of changed are tested: changed = 6 gives 6 & 3 = 2, so a skipping
        // composer keeps the earlier text; changed = 7 gives 3, and the Text is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1408805154, changed, -1, "my.beeline.hub.feature.delivery.components.AddressComponent.<anonymous>.<anonymous> (AddressComponent.kt:84)");
        }
        TextKt.Text(this.owner.localization.comment, null, AppTheme.l(composer, 0).label.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.p(composer, 0).bodyRegularSmallNew, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
