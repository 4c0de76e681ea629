/*
 * Draws the street placeholder for the address form. It reads the street hint through getters from
 * the state given at construction and renders it as secondary-colored body text. Unlike the
 * sibling slots, it returns Unit once at the end for both branches.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import app.theme.colors.LabelColors;

public final class AddressSelectionStreetField implements kotlin.jvm.functions.Function2 {
    /**
     * Snapshot passed in by the caller; recomposing this slot alone never picks up a newer hint.
     */
    public final AddressSelectionController.AddressSelectionState state;
    public AddressSelectionStreetField(AddressSelectionController.AddressSelectionState state) {
        this.state = state;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the mask's low two bits are 2 and the composer allows skipping;
        // skipToGroupEnd then keeps the earlier text.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-58380201, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionFields.<anonymous>.<anonymous> (AddressSelectionContent.kt:166)");
            }
            String streetHint = this.state.getLocalization().getStreetHint();
            LabelColors labels = AppTheme.colors(composer, 0).labels;
            B1.M_2 body = AppTheme.typography(composer, 0).body;
            TextKt.Text(streetHint, null, labels.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
