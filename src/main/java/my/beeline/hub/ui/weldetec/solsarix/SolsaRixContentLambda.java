/*
 * Draws the bottom bar of the SolsaRix details content for a success state. The button title comes
 * from the state. The click action is a function reference to the view model's
 * onFurtherButtonClick, cached in the composition so that recompositions reuse it until a
 * different view model arrives. Trace events bracket the work only while tracing is on.
 */
package my.beeline.hub.ui.weldetec.solsarix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.reflect.KFunction;

import KE.WebActionRef;

import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsListener;

import solsarix.component.SolsaRixBottomBarKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolsaRixContentLambda implements Function2 {
    public final SolsaRixDetailsState.Success $state;
    public final SolsaRixDetailsViewModel $viewModel;

    public SolsaRixContentLambda(SolsaRixDetailsState.Success success, SolsaRixDetailsViewModel solsaRixDetailsViewModel) {
        this.$state = success;
        this.$viewModel = solsaRixDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // When the low two mask bits equal 2 and the composer may skip, the bar from the last pass
        // is kept and no trace event is opened.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1498687968, changedFlags, -1, "my.beeline.hub.ui.weldetec.solsarix.SolsaRixContent.<anonymous> (SolsaRixDetailsScreen.kt:123)");
        }
        String str = this.$state.getNextButtonTitle();
        composer.startReplaceGroup(5004770);
        // The cache is keyed on the view model alone, so a new title with the same view model
        // keeps the cached reference.
        boolean changed = composer.changed(this.$viewModel);
        SolsaRixDetailsViewModel solsaRixDetailsViewModel = this.$viewModel;
        Object remembered = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks an empty slot on first composition; without this check the
        // reference would never be created.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new WebActionRef(0, solsaRixDetailsViewModel, SolsaRixDetailsListener.class, "onFurtherButtonClick", "onFurtherButtonClick()V", 0, 3);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        // The cached reference is passed as the zero-argument click callback, matching the ()V
        // descriptor it was built with.
        SolsaRixBottomBarKt.SolsaRixBottomBar(0, composer, null, str, (Function0) ((KFunction) remembered));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
