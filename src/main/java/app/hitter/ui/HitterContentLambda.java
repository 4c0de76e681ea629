/*
 * Supplies the composable content for HitterFragment. On each composition it fetches the
 * fragment's HitterViewModel from its lazy holder, remembers an ActionLambda bound to the
 * fragment, and renders HitterComposeScreen with the two. The remembered action is rebuilt only
 * when the fragment reference changes or nothing is stored yet, so recompositions reuse the same
 * callback instance.
 */
package app.hitter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.hitter.compose.HitterComposeScreenKt;
import app.lambdas.ActionLambda;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HitterContentLambda implements Function2 {
    public final /* synthetic */ HitterFragment this$0;

    public HitterContentLambda(HitterFragment hitterFragment) {
        this.this$0 = hitterFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the two low bits of the flags equal 2 and the composer allows
        // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and
        // always run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(534370594, intValue, -1, "my.beeline.hub.feature.hitter.presentation.ui.HitterFragment.onCreateView.<anonymous>.<anonymous> (HitterFragment.kt:59)");
            }
            HitterFragment fragment = this.this$0;
            // Reading the Lazy creates the view model on first access, so the first composition is
            // where it gets built.
            HitterViewModel viewModel = (HitterViewModel) ((Lazy) fragment.hitterViewModelLazy).getValue();
            // Remember the callback across recompositions while the fragment stays the same.
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed(fragment);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionLambda(6, fragment);
                composer.updateRememberedValue(remembered);
            }
            Function0 action = (Function0) remembered;
            composer.endReplaceGroup();
            HitterComposeScreenKt.HitterComposeScreen(viewModel, action, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
