/*
 * Renders the contact-number hint from the state's localization, in the theme's secondary
 * paragraph color and label typography. The state is captured at construction and the field is
 * final, so showing a different state takes a new instance.
 */
package addressselection;

import addressselection.AddressSelectionController.AddressSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import theme.AppTheme;
import app.theme.colors.LabelColors;
import app.designsystem.text.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactNumberLambda implements Function2 {
    /**
     * Captured state; only its localization's contactNumberHint is read.
     */
    public final AddressSelectionState state;

    public ContactNumberLambda(AddressSelectionState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        // Skips emitting the text again when the caller reports no change and the composer permits
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1836295276, changed, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContactNumber.<anonymous>.<anonymous> (AddressSelectionContent.kt:291)");
            }
            String hint = this.state.localization.contactNumberHint;
            // Color and typography are read from the theme on each run rather than stored in the
            // instance.
            LabelColors paragraphColors = AppTheme.colors(composer, 0).paragraph;
            B1.M_2 style = AppTheme.typography(composer, 0).label;
            TextKt.Text(hint, null, paragraphColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
