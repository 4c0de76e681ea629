/*
 * Composable body for the connected-service details activity. When not skipped, it resolves the
 * activity's lazily created component through getLazyViewModel, casts it to
 * B2BConnectedRoamingServiceDetailsComponent and calls its Render with a plain Modifier. The
 * activity reference is kept in this$0 for as long as the lambda lives.
 */
package my.beeline.hub.feature.b2broaming.ui.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class B2BConnectedRoamingScreenLambda implements Function2 {
    public final B2BConnectedRoamingServiceDetailsActivity this$0;

    public B2BConnectedRoamingScreenLambda(B2BConnectedRoamingServiceDetailsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // Skips when the low two bits of changed are exactly 2 and the composer reports skipping
        // is allowed. For example, 6 & 3 = 2 skips, while 5 & 3 = 1 renders.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1568519804, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsActivity.onCreate.<anonymous>.<anonymous> (B2BConnectedRoamingServiceDetailsActivity.kt:48)");
            }
            ((B2BConnectedRoamingServiceDetailsComponent) this.this$0.getLazyViewModel().getValue()).Render(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
