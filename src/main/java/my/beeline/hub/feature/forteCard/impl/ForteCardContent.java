/*
 * Renders the Forte card screen as a Compose content lambda bound to one activity. Each invocation
 * reads the view model's viewState as a state flow and collects its current value through
 * ComposeViewModelProvider.collectState with the given composer. It then hands that ForteCardState
 * to the activity's renderScreen, so the screen sees whatever state was collected on that pass.
 */
package my.beeline.hub.feature.forteCard.impl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import compose.ComposeViewModelProvider;

import app.forte.ui.ForteCardState;

import gf.A_2;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

public final class ForteCardContent implements Function2 {
    public final ForteCardActivity activity;

    public ForteCardContent(ForteCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // The body is bypassed only when the low two bits of changed equal 2 and composer.k() is
        // true. For example, changed 6 gives 6 & 3 = 2, while changed 4 gives 0 and always runs
        // the body.
        if ((changed & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.forteCard.impl.ForteCardActivity.onCreate.<anonymous>.<anonymous> (ForteCardActivity.kt:56)", 1645440020, changed, -1);
            }
            // The value is not used.
            int stable = ForteCardActivity.stable;
            // Collection runs on every pass through this branch, so renderScreen never gets a
            // cached state from an earlier invocation.
            this.activity.renderScreen((ForteCardState) ComposeViewModelProvider.collectState(FlowKt.asStateFlow(this.activity.getViewModel().viewState), composer).getValue(), composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
