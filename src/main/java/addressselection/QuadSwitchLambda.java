/*
 * Re-invokes one of four composables from stored values: kind 0 the contact-number section for a
 * controller and its state, 1 an info row of two strings, 2 a detail row of two strings, and any
 * other kind an offer card with a click callback. Each branch passes a fixed flag constant rather
 * than one supplied by the caller.
 */
package addressselection;

import addressselection.AddressSelectionController.AddressSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import details.DetailRowKt;
import solsarix.SolsaRixCardKt;
import inforow.InfoRowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

// One class backs several composable lambdas; kind selects the call.
public final class QuadSwitchLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final Object second;

    /**
     * The changed argument is accepted but not stored, so it has no effect on invoke.
     */
    public QuadSwitchLambda(int changed, int kind, Modifier modifier, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The parameters first and second shadow the fields; the branches read the fields through
        // this and take only the composer from the parameter.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                AddressSelectionContent.addressSelectionContactNumber((AddressSelectionController) this.first,
                        (AddressSelectionState.ContactNumberState) this.second, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                String text = (String) this.second;
                // InfoRow takes flags, composer and modifier first and the two strings last, with
                // second as the text.
                InfoRowKt.InfoRow(changedFlags, composer, this.modifier, (String) this.first, text);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String text = (String) this.second;
                // Kind 2 requires the modifier to be Modifier.Companion itself, so a chained
                // modifier fails this cast.
                Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                DetailRowKt.DetailRow((String) this.first, text, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                SolsaRix.OfferV1 offer = (SolsaRix.OfferV1) this.second;
                Modifier modifier = this.modifier;
                SolsaRixCardKt.SolsaRixCard((Function0) this.first, offer, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
