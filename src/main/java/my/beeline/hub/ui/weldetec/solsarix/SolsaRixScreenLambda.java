/*
 * Passes the captured success state, view model and enabled flag unchanged to SolsaRixContent on
 * each composition that is not skipped, with trace events around the call while tracing is on.
 */
package my.beeline.hub.ui.weldetec.solsarix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Composable body that forwards the success state, view model and enabled flag to SolsaRixContent.
 */
public final class SolsaRixScreenLambda implements Function2 {
    /**
     * These values are fixed when the lambda is built, and nothing here reads observable state. To
     * show new values, the lambda must be created again.
     */
    public final boolean $enabled;
    public final SolsaRixDetailsState.Success $state;
    public final SolsaRixDetailsViewModel $viewModel;

    public SolsaRixScreenLambda(SolsaRixDetailsState.Success success, SolsaRixDetailsViewModel solsaRixDetailsViewModel, boolean enabled) {
        this.$state = success;
        this.$viewModel = solsaRixDetailsViewModel;
        this.$enabled = enabled;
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
            ComposerKt.traceEventStart(1910788723, changedFlags, -1, "my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsScreen.<anonymous> (SolsaRixDetailsScreen.kt:106)");
        }
        SolsaRixDetailsScreenKt.SolsaRixContent(this.$state, this.$viewModel, this.$enabled, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
