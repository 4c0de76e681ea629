/*
 * Replays one of four composable calls from two stored arguments, with the branch picked by kind.
 * Kind 0 renders the delivery screen for a component, kind 1 renders the root screen for its
 * component, kind 2 renders a steps list, and any other kind renders a bottom bar button from a
 * text and a click callback. invoke receives the composer and a changed-flags integer, discards
 * that integer, and passes freshly computed flags to the callee instead.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.collections.immutable.ImmutableList;
import app.feature.torlanix.TorlaNixRootScreenKt;
import solsarix.component.SolsaRixBottomBarKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.torlanix.screen.root.component.TorlaNixRootComponent;
import app.roaming.ui.B2BRoamingConnectedStatusScreenKt;

public final class ComposeRouter implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The flags argument is ignored. kind is stored and alone decides which call invoke makes.
     */
    public ComposeRouter(Object first, int flags, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer)obj;
        obj = (Integer)obj2;
        ((Number)obj).intValue();
        switch (kind) {
            case 0: {
                Object component = first;
                Object modifier = second;
                // Flag 1 only forces the callee to run. The 49 used in cases 1 and 2 is 1 + 16 +
                // 32, which adds fixed bits for the second argument on top of the force bit.
                int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(1));
                DeliveryScreen.DeliveryScreen((DeliveryComponentImpl)component, (Modifier.Companion)modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Object component = first;
                Object modifier = second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(49));
                TorlaNixRootScreenKt.TorlaNixRootScreen((TorlaNixRootComponent)component, (Modifier)modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Object event = first;
                Object modifier = second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(49));
                B2BRoamingConnectedStatusScreenKt.StepsList((ImmutableList)event, (Modifier)modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // The default branch handles every kind other than 0, 1 and 2. It treats first as the
            // button text and second as its click callback.
            default: {
                Object text = first;
                Object onClick = second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(1));
                SolsaRixBottomBarKt.BottomBarButton((String) text, (Function0) onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

}
