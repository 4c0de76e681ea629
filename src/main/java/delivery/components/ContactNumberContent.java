/*
 * Shows the localized number-to-call label of the contact field. Unlike the address slots, it
 * keeps the LocalizationText itself rather than the whole DeliveryAddressState. Each invoke skips
 * or emits one Text.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.text.TextKt;
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState;
import kotlin.Unit;
import theme.AppTheme;

public final class ContactNumberContent implements kotlin.jvm.functions.Function2 {
    public final DeliveryAddressState.LocalizationText state;

    public ContactNumberContent(DeliveryAddressState.LocalizationText localizationText) {
        this.state = localizationText;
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
            ComposerKt.traceEventStart(-1369781321, changed, -1, "my.beeline.hub.feature.delivery.components.ContactNumberComponent.<anonymous> (ContactNumberComponent.kt:42)");
        }
        // numberToCall is read from the LocalizationText captured at construction, so the label
        // changes only when a new instance is built with different text.
        TextKt.Text(this.state.numberToCall, null, AppTheme.l(composer, 0).label.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.p(composer, 0).bodyRegularSmallNew, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
