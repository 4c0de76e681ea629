/*
 * Shows the localized home-number title of the apartment field from the localization of the
 * DeliveryAddressState given at construction, in the shared label.paragraph and
 * bodyRegularSmallNew styling. Invoke either skips or draws a single Text.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.text.TextKt;
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState;
import kotlin.Unit;
import theme.AppTheme;

public final class ApartmentNumberTitleContent implements kotlin.jvm.functions.Function2 {
    public final DeliveryAddressState owner;

    public ApartmentNumberTitleContent(DeliveryAddressState deliveryAddressState) {
        this.owner = deliveryAddressState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument is read through Number, so any boxed numeric type is accepted; a
        // null there throws NullPointerException before anything is drawn.
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1095705101, changed, -1, "my.beeline.hub.feature.delivery.components.ApartmentNumberComponent.<anonymous>.<anonymous> (AddressComponent.kt:117)");
        }
        TextKt.Text(this.owner.localization.homeNumber, null, AppTheme.l(composer, 0).label.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.p(composer, 0).bodyRegularSmallNew, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
