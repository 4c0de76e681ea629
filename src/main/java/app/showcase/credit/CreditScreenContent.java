/*
 * Renders the credit section from a mutable UI state: a shimmer while it is loading, the credit
 * layout once content is present, and nothing otherwise. The click callback given to the layout is
 * kept in the composition's remembered slot and rebuilt only when the presenter instance changes,
 * so recompositions reuse one object.
 */
package app.showcase.credit;

import callbacks.ActivateViewModel;

import refs.ActionRef;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.credit.Credit;
import app.credit.CreditComponent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.showcase.model.ShowcaseView;

import credit.ui.CreditLayoutKt;

import kotlin.Unit;

public final class CreditScreenContent implements Function2 {
    public final MutableState state;
    public final CreditComponent presenter;

    public CreditScreenContent(MutableState state, CreditComponent presenter) {
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // When the low two flag bits are 2 and the composer allows skipping, the whole body is
        // skipped, including tracing and all groups.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(343179002, $changed, -1, "my.beeline.hub.ui.showcase.feature.credit.CreditComposeScreen.<anonymous> (CreditComposeScreen.kt:31)");
            }

            State uiState = this.state;
            if (((ShowcaseView.SectionUiState) uiState.getValue()).isLoading) {
                // The two branches use different replace-group keys, so switching between loading
                // and loaded swaps their slot contents instead of mixing them; each start is
                // closed by its own endReplaceGroup.
                $composer.startReplaceGroup(1623516251);
                CreditLayoutKt.CreditShimmerLayout(null, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1623571152);
                Credit content = (Credit) ((ShowcaseView.SectionUiState) uiState.getValue()).content;
                // A null content while not loading leaves the loaded group empty, so nothing is
                // shown.
                if (content != null) {
                    $composer.startReplaceGroup(5004770);
                    boolean presenterChanged = $composer.changedInstance(this.presenter);
                    CreditComponent presenter = this.presenter;
                    Object remembered = $composer.rememberedValue();
                    // The callback is remembered until the presenter changes.
                    if (presenterChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActivateViewModel(4, presenter);
                        $composer.updateRememberedValue(remembered);
                    }

                    ActionRef callback = (ActionRef) remembered;
                    // The inner group covers only the remembered callback and closes before
                    // CreditLayout, which keeps the layout outside it.
                    $composer.endReplaceGroup();
                    CreditLayoutKt.CreditLayout(content, (Function1) callback, null, $composer, 0);
                    Unit result = Unit.INSTANCE;
                }

                $composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
