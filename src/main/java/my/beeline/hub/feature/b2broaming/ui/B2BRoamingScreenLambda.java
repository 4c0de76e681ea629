/*
 * Composable body for the roaming activity's screen. On each call that is not skipped, it gets the
 * value of the activity's viewModel holder, casts it to ConnectedServicesContract and asks it to
 * render with a plain Modifier. The holder is read inside composition, so nothing is resolved
 * until the lambda first runs.
 */
package my.beeline.hub.feature.b2broaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import roaming.ConnectedServicesContract;

public final class B2BRoamingScreenLambda implements Function2 {
    public final B2BRoamingActivity this$0;

    public B2BRoamingScreenLambda(B2BRoamingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping. For example, changed 2 while skipping jumps to the group end, and changed 0
        // renders.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Start and end of the trace are both gated on isTraceInProgress, so a section is only
            // opened and closed while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1807984231, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.B2BRoamingActivity.onCreate.<anonymous>.<anonymous> (B2BRoamingActivity.kt:49)");
            }
            int defaultIndex = B2BRoamingActivity.DEFAULT_INDEX;
            ((ConnectedServicesContract) this.this$0.viewModel.getValue()).renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
