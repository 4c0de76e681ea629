/*
 * Re-invokes one of two composables from stored arguments as a restart body. Kind 0 draws the
 * house-selection sheet content for a controller and callback; any other kind draws the exchange
 * screen for its component and modifier.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.zalderio.flycommons.di.component.BaseComponent;
import app.lifecycle.observers.ExchangeComponent;
import io.ExchangeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// One class backs several composable lambdas; kind selects the call.
public final class KindSwitchLambda implements Function2 {
    public final int kind;
    /**
     * Each branch casts this to the type its kind expects, so a pairing that does not match kind
     * fails with ClassCastException.
     */
    public final BaseComponent content;
    public final Object argument;
    public final int flags;

    public KindSwitchLambda(BaseComponent content, Object argument, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The second argument is cast but ignored; each branch sets the lowest bit of the stored
        // flags to force a re-run.
        switch (kind) {
            case 0: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AddressSelectionBottomSheet.houseSelectionContent((AddressSelectionController) content, (Function0) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ExchangeScreenKt.ExchangeScreen((ExchangeComponent) content, (Modifier) argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
