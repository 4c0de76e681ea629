/*
 * Renders the top bar title from the screen's shared MutableState. The value is read during
 * composition, so a change to the state makes this slot recompose and show the new title. Text
 * styling is left entirely to the Text defaults.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.designsystem.text.TextKt;

public final class AddressSelectionTitleSlot implements kotlin.jvm.functions.Function2 {
    public final MutableState state;

    public AddressSelectionTitleSlot(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1568027308, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous>.<anonymous>.<anonymous> (AddressSelectionContent.kt:68)");
            }
            // Unchecked cast: the MutableState must hold an AddressSelectionState, or this throws
            // ClassCastException at composition time.
            String topBarTitle = ((AddressSelectionController.AddressSelectionState) this.state.getValue()).getLocalization().getTopBarTitle();
            // All style arguments are left as defaults, unlike the hint slots, which pass theme
            // colors and typography.
            TextKt.Text(topBarTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
