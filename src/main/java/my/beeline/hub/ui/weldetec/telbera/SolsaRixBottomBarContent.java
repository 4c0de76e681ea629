/*
 * Composes the bottom bar for a successful TelbeRa details state. It takes the button title from
 * the Success state. It builds the click action as a LaunchAction from the captured coroutine
 * scope and modal sheet state, then hands the title and action to SolsaRixBottomBar. The action is
 * remembered, so the bar receives the same instance until either captured object changes.
 */
package my.beeline.hub.ui.weldetec.telbera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.telbera.LaunchAction;

import solsarix.component.SolsaRixBottomBarKt;

import app.popup.ModalSheetState;

public final class SolsaRixBottomBarContent implements Function2 {
    public final TelbeRaDetailsState.Success $state;
    public final CoroutineScope $offer;
    public final ModalSheetState $onClick;

    public SolsaRixBottomBarContent(TelbeRaDetailsState.Success success, CoroutineScope coroutineScope, ModalSheetState modalSheetState) {
        this.$state = success;
        this.$offer = coroutineScope;
        this.$onClick = modalSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-900038578, i, -1, "my.beeline.hub.ui.weldetec.telbera.SolsaRixContent.<anonymous> (TelbeRaDetailsScreen.kt:159)");
            }
            // The title is read fresh on each composition, while the action below is cached.
            String nextButtonTitle = this.$state.nextButtonTitle;
            composer.startReplaceGroup(-1633490746);
            // A single | instead of || makes both changed() calls run every time. Each call
            // advances the composer's slot cursor, so short-circuiting would misalign the
            // remembered slots.
            boolean A5 = composer.changed(this.$offer) | composer.changed(this.$onClick);
            Object y10 = composer.rememberedValue();
            if (A5 || y10 == Composer.Companion.getEmpty()) {
                y10 = new LaunchAction(this.$offer, this.$onClick, 0);
                composer.updateRememberedValue(y10);
            }
            // The cast holds because LaunchAction is used here as a no-argument function.
            Function0 onClickAction = (Function0) y10;
            composer.endReplaceGroup();
            SolsaRixBottomBarKt.SolsaRixBottomBar(0, composer, null, nextButtonTitle, onClickAction);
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
