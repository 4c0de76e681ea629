/*
 * Body of the modal sheet's main content. When not skipped, it forwards the Success state and the
 * two modal sheet states, unchanged and in the same order, to SolsaRixContent, which draws the
 * screen. TelbeRaScaffoldContent creates and remembers it under the same group key used here for
 * its trace event.
 */
package my.beeline.hub.ui.weldetec.telbera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.popup.ModalSheetState;

public final class TelbeRaScreenContent implements Function2 {
    public final TelbeRaDetailsState.Success $state;
    public final ModalSheetState $onBack;
    public final ModalSheetState $onOpenDetails;

    public TelbeRaScreenContent(TelbeRaDetailsState.Success success, ModalSheetState modalSheetState, ModalSheetState modalSheetState2) {
        this.$state = success;
        this.$onBack = modalSheetState;
        this.$onOpenDetails = modalSheetState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-284373871, i, -1, "my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsScreen.<anonymous>.<anonymous> (TelbeRaDetailsScreen.kt:136)");
            }
            TelbeRaDetailsScreenKt.SolsaRixContent(this.$state, this.$onBack, this.$onOpenDetails, composer, 4608);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // In the skipped branch nothing is drawn; the composer jumps past the group so the
        // following slots stay aligned.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
