/*
 * Top-bar content lambda for the force-update Scaffold. It skips when its flags report no change
 * and the composer allows skipping. Otherwise it draws the top app bar with the shared title slot
 * and an actions lambda built from the contract and the collected state.
 */
package forceupdate;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;

import app.designsystem.navbar.TopAppBarKt;

import kotlin.Unit;

public final class ForceUpdateScreen implements Function2 {
    public final ForceUpdateContract viewModel;
    public final State visibleState;

    public ForceUpdateScreen(ForceUpdateContract forceupdate, State visibleState) {
        this.viewModel = forceupdate;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        int i = ((Number) obj2).intValue();
        // Skipping is allowed only when the force bit is clear and bit 1 is set, which is a
        // low-bit value of 2. Values 0, 1 and 3 always redraw.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1221324127, i, -1, "my.beeline.hub.feature.update.feature.main.ForceUpdateContent.<anonymous> (ForceUpdateContent.kt:51)");
            }
            // rememberComposableLambda keeps one lambda instance at this position and updates it
            // with the new ForceUpdateTopBarActions, so the top bar gets a stable reference across
            // recompositions.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ForceUpdateSingletons.titleSlot, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1698355469, true, new ForceUpdateTopBarActions(this.viewModel, this.visibleState), composer, 54), 0L, 0L, 0.0f, composer, 3078, 118);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
