/*
 * Re-invokes one of five composables from stored arguments, chosen by kind: 0 the street-selection
 * sheet content, 1 the connected roaming screen, 2 the TV offer text, 3 an action button, and any
 * other value the widget content. The first constructor takes kind directly. The second fixes kind
 * 3 and puts the action and modifier in the slots that branch reads.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import buttons.ActionButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.b2broaming.ui.connected.ConnectedRoamingScreenKt;
import my.beeline.hub.feature.b2broaming.ui.connected.DefaultB2BConnectedRoamingServiceDetailsComponent;
import tvofferui.TvOfferTextKt;
import widget.WidgetComponent;
import widget.WidgetContentKt;

// One class backs several composable lambdas; kind selects the call.
public final class MultiSwitchLambda implements Function2 {
    public final int kind;
    /**
     * Holds the first call argument for every kind except 3, where it holds the modifier.
     */
    public final Object target;
    public final Object argument;
    public final int flags;

    public MultiSwitchLambda(Object target, int flags, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    /**
     * Stores action in argument and modifier in target, matching case 3, which casts argument to
     * Function0 and target to Modifier.Companion.
     */
    public MultiSwitchLambda(Function0 action, Modifier.Companion modifier, int flags) {
        this.kind = 3;
        this.argument = action;
        this.target = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The second argument is cast but unused; each branch passes the stored flags with the
        // lowest bit set to force recomposition.
        switch (kind) {
            case 0: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AddressSelectionBottomSheet.streetSelectionContent((AddressSelectionController) target, (Function0) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ConnectedRoamingScreenKt.ConnectedRoamingScreen((DefaultB2BConnectedRoamingServiceDetailsComponent) target, (Modifier) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kind 2 expects a String target and a Modifier.Companion argument, so any other
                // modifier here fails the cast.
                TvOfferTextKt.TvOfferText((String) target, (Modifier.Companion) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ActionButtonKt.ActionButton((Function0) argument, (Modifier.Companion) target, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WidgetContentKt.WidgetContent((WidgetComponent) target, (Modifier) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
