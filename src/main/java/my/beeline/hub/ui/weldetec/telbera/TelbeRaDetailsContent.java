/*
 * Compose content for the TelbeRa details fragment. It reads the current TelbeRaDetailsState from
 * the captured MutableState and passes it, with the fragment's lazily created TelbeRaViewModel, to
 * TelbeRaDetailsScreen.
 */
package my.beeline.hub.ui.weldetec.telbera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

public final class TelbeRaDetailsContent implements Function2 {
    public final TelbeRaDetailsFragment $fragment;
    public final MutableState $state;

    public TelbeRaDetailsContent(TelbeRaDetailsFragment telbeRaDetailsFragment, MutableState state) {
        this.$fragment = telbeRaDetailsFragment;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(996368066, i, -1, "my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsFragment.onCreateView.<anonymous>.<anonymous> (TelbeRaDetailsFragment.kt:47)");
            }
            // Reading $state.getValue() during composition subscribes this group to the state, so
            // a new value recomposes it. The Lazy creates the view model on first access and
            // returns that same instance afterwards.
            TelbeRaDetailsScreenKt.TelbeRaDetailsScreen((TelbeRaDetailsState) this.$state.getValue(), (TelbeRaViewModel) ((Lazy) this.$fragment.lazyViewModel).getValue(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
