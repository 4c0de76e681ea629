/*
 * Composable body that shows the captured screen state's title through the design-system Text,
 * wrapped in optional trace events.
 */
package app.hitter.compose;

import app.hitter.ui.HitterViewModel;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import kotlin.Unit;

public final class HitterBodyLambda implements Function2<Composer, Integer, Unit> {
    public final HitterViewModel.HitterScreenState $state;

    public HitterBodyLambda(HitterViewModel.HitterScreenState hitterScreenState) {
        this.$state = hitterScreenState;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the changed flags report no changed input and the composer allows skipping, the
        // whole group is skipped, and the title is not re-emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are recorded only while a composition trace is running, and each start is
        // paired with the end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-362226693, i, -1, "my.beeline.hub.feature.hitter.presentation.ui.composeElements.HitterContent.<anonymous>.<anonymous> (HitterComposeScreen.kt:74)");
        }
        TextKt.Text(this.$state.title, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
