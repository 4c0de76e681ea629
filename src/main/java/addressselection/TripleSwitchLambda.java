/*
 * Re-invokes one of four composables from two stored values and a modifier, chosen by kind: 0 the
 * address-selection fields for a state and controller, 1 a labeled value of two strings, 2 TV
 * offer event content with a click callback, and any other kind translator content with a click
 * callback. Each branch uses a fixed flag constant rather than one from the caller.
 */
package addressselection;

import addressselection.AddressSelectionController.AddressSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import labels.LabeledValueKt;
import localization.Translator;
import translatorui.TranslatorContentKt;
import tvoffer.FmcAddTvOfferEvent;
import tvofferui.TvOfferEventContentKt;

// One class backs several composable lambdas; kind selects the call.
public final class TripleSwitchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    /**
     * changed is accepted but never stored, so callers cannot influence the flags.
     */
    public TripleSwitchLambda(int changed, int kind, Modifier modifier, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The parameters first and second shadow the fields; the branches read the stored values
        // through this.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0: {
                // OR-ing 0b1 into 0b1_1000_0001 changes nothing because its lowest bit is already
                // set, so the value is 385.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0b1 | 0b1_1000_0001);
                AddressSelectionController controller = (AddressSelectionController) this.second;
                Modifier modifier = this.modifier;
                // Here first is the state and second the controller, the reverse of the
                // controller-first order in QuadSwitchLambda kind 0.
                AddressSelectionContent.addressSelectionFields((AddressSelectionState) this.first, controller, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String value = (String) this.second;
                // Kinds 1 to 3 require the modifier to be Modifier.Companion itself; any other
                // Modifier fails the cast.
                Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                LabeledValueKt.LabeledValue((String) this.first, value, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onClick = (Function0) this.second;
                Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                TvOfferEventContentKt.TvOfferEventContent((FmcAddTvOfferEvent) this.first, onClick, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onClick = (Function0) this.second;
                Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                TranslatorContentKt.TranslatorContent((Translator) this.first, onClick, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
