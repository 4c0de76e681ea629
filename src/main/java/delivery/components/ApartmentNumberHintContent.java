/*
 * Shows the localized flat-number hint of the apartment field, taken from the localization of the
 * DeliveryAddressState passed in, styled with the theme's label.paragraph value and
 * bodyRegularSmallNew. Invoke skips when permitted, otherwise draws one Text.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.text.TextKt;
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState;
import kotlin.Unit;
import theme.AppTheme;

public final class ApartmentNumberHintContent implements kotlin.jvm.functions.Function2 {
    public final DeliveryAddressState owner;

    public ApartmentNumberHintContent(DeliveryAddressState deliveryAddressState) {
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
            ComposerKt.traceEventStart(1000081308, changed, -1, "my.beeline.hub.feature.delivery.components.ApartmentNumberComponent.<anonymous>.<anonymous> (AddressComponent.kt:139)");
        }
        // The text is read from the state captured at construction on every run; because owner is
        // final, showing a different state takes a new instance.
        TextKt.Text(this.owner.localization.flatNumber, null, AppTheme.l(composer, 0).label.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.p(composer, 0).bodyRegularSmallNew, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
