/*
 * Supplies the Compose content for SolsaRixDetailsFragment. Unless Compose reports it may skip, it
 * passes the current details state and the fragment's lazily created view model to
 * SolsaRixDetailsScreen.
 */
package my.beeline.hub.ui.weldetec.solsarix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SolsaRixDetailsLambda implements Function2 {
    public final SolsaRixDetailsFragment fragment;
    public final MutableState offerState;

    public SolsaRixDetailsLambda(SolsaRixDetailsFragment solsaRixDetailsFragment, MutableState state) {
        this.fragment = solsaRixDetailsFragment;
        this.offerState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1881968231, changedFlags, -1, "my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsFragment.onCreateView.<anonymous>.<anonymous> (SolsaRixDetailsFragment.kt:46)");
        }
        // Reading offerState during composition subscribes this body to it, so setting a new state
        // reruns it with the new value. The view model Lazy returns the same instance on each
        // pass.
        SolsaRixDetailsScreenKt.SolsaRixDetailsScreen((SolsaRixDetailsState) this.offerState.getValue(), (SolsaRixDetailsViewModel) ((Lazy) this.fragment.viewModelLazy).getValue(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
