/*
 * Draws the apartment-number placeholder for the address form. When Compose calls it with a
 * Composer and a change mask, it takes the apartment hint from the localization of the state
 * object passed to the constructor. It renders that hint as body text in the theme's secondary
 * label color.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import app.theme.colors.LabelColors;

public final class AddressSelectionApartmentField implements kotlin.jvm.functions.Function2 {
    /**
     * Snapshot of the screen state fixed at construction, so this slot shows the hint of that
     * object and not of any newer state.
     */
    public final AddressSelectionController.AddressSelectionState content;

    public AddressSelectionApartmentField(AddressSelectionController.AddressSelectionState content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the change mask equal 2 and the
        // composer allows skipping. In that case skipToGroupEnd keeps the previous output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(78412659, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionFields.<anonymous>.<anonymous>.<anonymous> (AddressSelectionContent.kt:223)");
            }
            String apartmentHint = this.content.localization.apartmentHint;
            LabelColors labels = AppTheme.colors(composer, 0).labels;
            B1.M_2 body = AppTheme.typography(composer, 0).body;
            // Colors and typography come from AppTheme inside composition, so the hint follows the
            // active theme.
            TextKt.Text(apartmentHint, null, labels.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            obj3 = kotlin.Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            obj3 = kotlin.Unit.INSTANCE;
        }
        return obj3;
    }
}
