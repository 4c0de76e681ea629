/*
 * Lays out the TelbeRa details screen inside a modal bottom sheet. It builds two remembered
 * composable lambdas. ModalSheetBody, fed by the Success state and the title provider, becomes the
 * sheet content. TelbeRaScreenContent, fed by the state and both sheet states, becomes the main
 * content. $onBack is the sheet state that ModalBottomSheet controls, while $onOpenDetails only
 * reaches the screen content.
 */
package my.beeline.hub.ui.weldetec.telbera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coroutines.MutableDpState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.popup.ModalSheetState;

import bottomsheet.ModalBottomSheetKt;

public final class TelbeRaScaffoldContent implements Function2 {
    public final ModalSheetState $onBack;
    public final TelbeRaDetailsState.Success $state;
    public final Function0<MutableDpState> $title;
    public final ModalSheetState $onOpenDetails;

    public TelbeRaScaffoldContent(ModalSheetState modalSheetState, TelbeRaDetailsState.Success success, Function0 function0, ModalSheetState modalSheetState2) {
        this.$onBack = modalSheetState;
        this.$state = success;
        this.$title = function0;
        this.$onOpenDetails = modalSheetState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1300360363, i, -1, "my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsScreen.<anonymous> (TelbeRaDetailsScreen.kt:122)");
            }
            // rememberComposableLambda keeps one lambda object across recompositions and swaps in
            // each new ModalSheetBody block, so the sheet sees fresh captures without being handed
            // a new object.
            ComposableLambda c7 = ComposableLambdaKt.rememberComposableLambda(-1951062120, true, new ModalSheetBody(this.$state, this.$title), composer, 54);
            // Held in locals so the same two instances go to both the sheet and the screen
            // content.
            ModalSheetState modalSheetState = this.$onBack;
            ModalSheetState modalSheetState2 = this.$onOpenDetails;
            // The content lambda uses the same key as the one inside TelbeRaScreenContent;
            // the trailing ints are the default and changed bitmasks for the call's parameters.
            ModalBottomSheetKt.ModalBottomSheet(c7, null, modalSheetState, null, 0.0f, 0L, 0L, 0L, true, ComposableLambdaKt.rememberComposableLambda(-284373871, true, new TelbeRaScreenContent(this.$state, modalSheetState, modalSheetState2), composer, 54), composer, 905970182, 250);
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
