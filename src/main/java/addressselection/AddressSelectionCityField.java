/*
 * Draws the city placeholder for the address form. It reads the city hint from the localization of
 * the state given at construction and renders it as body text in the theme's secondary label
 * color.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import app.theme.colors.LabelColors;

public final class AddressSelectionCityField implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction; a different city hint needs a new instance of this slot.
     */
    public final AddressSelectionController.AddressSelectionState content;

    public AddressSelectionCityField(AddressSelectionController.AddressSelectionState content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Runs the body unless the mask's low two bits are 2 and the composer may skip. Otherwise
        // skipToGroupEnd keeps the prior output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1002345006, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionFields.<anonymous>.<anonymous> (AddressSelectionContent.kt:150)");
            }
            String cityHint = this.content.localization.cityHint;
            LabelColors labels = AppTheme.colors(composer, 0).labels;
            B1.M_2 body = AppTheme.typography(composer, 0).body;
            // Uses the same text setup as the other hint slots, so all placeholders match in color
            // and size.
            TextKt.Text(cityHint, null, labels.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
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
