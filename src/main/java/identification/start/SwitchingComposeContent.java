/*
 * Re-invokes one of four composables with two captured arguments, chosen by variant. The targets
 * are the start identification component's Content, the TelbeRa sheet for a success state, the
 * price plan's upper text, or the favorites screen. Each branch null-checks the boxed integer
 * argument. Unlike ComposeContentWrapper, it then passes a fixed changed mask through
 * updateChangedFlags instead of a mask stored at construction.
 */
package identification.start;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.showcase.favorites.FavoriteComposeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsScreenKt;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaViewModel;
import velveria.detail.PricePlanDetailsScreenKt;
import showcase.favorites.TopActionsComponent;

public final class SwitchingComposeContent implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The variant comes last in the argument list, while first and second are the two objects cast
     * in each branch.
     */
    public SwitchingComposeContent(Object obj, int i, Object obj2, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((StartIdentificationComponentImpl) this.first).Content((Modifier) this.second, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Only the success state is accepted; any other state makes the cast throw
                // ClassCastException.
                TelbeRaDetailsScreenKt.TelbeRaSheet((TelbeRaDetailsState.Success) this.first, (TelbeRaViewModel) this.second, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(49);
                // The string and the modifier are passed with mask 49, rather than the mask 1 used
                // by the sheet and favorites branches.
                PricePlanDetailsScreenKt.InfinityUpperText((String) this.first, (Modifier) this.second, composer3, flags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The second object must be Modifier.Companion itself, because the cast is to that
                // type and not to Modifier.
                FavoriteComposeScreenKt.FavoriteComposeScreen((TopActionsComponent) this.first, (Modifier.Companion) this.second, composer4, flags4);
                return Unit.INSTANCE;
        }
    }
}
