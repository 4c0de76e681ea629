/*
 * Renders the create-order button placed in Scaffold's second slot. Its label is the localized
 * create-order text and its enabled state is the createOrderEnabled flag, both read from the
 * shared MutableState during composition. A state change therefore recomposes the button. Clicks
 * go to a ClickActionAdapter over the controller, which is remembered so the same handler survives
 * recompositions until the controller instance changes.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l1_2;
import androidx.compose.ui.Modifier;
import app.feature.screens.ClickActionAdapter;
import my.beeline.hub.designsystem.component.buttons.standard.StandardButtonKt;

public final class AddressStreetSearchField implements kotlin.jvm.functions.Function2 {
    public final MutableState state;
    public final AddressSelectionController controller;

    public AddressStreetSearchField(MutableState state, AddressSelectionController controller) {
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the button only when the mask's low two bits are 2 and the composer may skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-779329362, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous>.<anonymous> (AddressSelectionContent.kt:80)");
            }
            l1_2 currentState = this.state;
            String buttonText = ((AddressSelectionController.AddressSelectionState) currentState.getValue()).localization.createOrderButtonText;
            // The replace group keeps the remembered handler at a fixed slot position.
            composer.startReplaceGroup(5004770);
            AddressSelectionController addressSelectionController = this.controller;
            // changed records the controller in the slot table and reports whether it differs from
            // the instance seen in the previous composition.
            boolean changed = composer.changed(addressSelectionController);
            Object remembered = composer.rememberedValue();
            // On first composition rememberedValue returns the Empty sentinel, so the adapter is
            // created once. After that it is rebuilt only when the controller differs.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickActionAdapter(1, addressSelectionController);
                composer.updateRememberedValue(remembered);
            }
            Bf.g_2 actionRef = (Bf.g_2) remembered;
            composer.endReplaceGroup();
            // The button stays disabled while createOrderEnabled is false.
            boolean enabled = ((AddressSelectionController.AddressSelectionState) currentState.getValue()).createOrderEnabled;
            Modifier buttonModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.e(Modifier.Companion, 1.0f), 16);
            StandardButtonKt.InitiumStandardButton(buttonText, (kotlin.jvm.functions.Function0) actionRef, buttonModifier, null, null, enabled, null, null, null, null, null, composer, 384, 0, 2008);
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
