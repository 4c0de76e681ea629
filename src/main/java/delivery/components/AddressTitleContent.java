/*
 * Shows the localized street title of the delivery address form from the localization of the
 * DeliveryAddressState given at construction, in the same theme style as the other address slots.
 * Invoke skips when the composer allows it, otherwise emits a single Text.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.text.TextKt;
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState;
import kotlin.Unit;
import theme.AppTheme;

public final class AddressTitleContent implements kotlin.jvm.functions.Function2 {
    public final DeliveryAddressState owner;

    public AddressTitleContent(DeliveryAddressState deliveryAddressState) {
        this.owner = deliveryAddressState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1931994677, changed, -1, "my.beeline.hub.feature.delivery.components.AddressComponent.<anonymous>.<anonymous> (AddressComponent.kt:60)");
        }
        TextKt.Text(this.owner.localization.street, null, AppTheme.l(composer, 0).label.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.p(composer, 0).bodyRegularSmallNew, composer, 0, 0, 65530);
        // The end call sits behind the same tracing check as the start, so an event is only closed
        // when tracing is active, matching the one opened before the Text.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
