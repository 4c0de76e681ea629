/*
 * Composable body that builds a top app bar whose title slot is a remembered PinContentBodyLambda
 * sharing this object's state, with the other slots left null. It skips when the changed flags
 * allow, and it wraps its work in trace markers only while tracing is active.
 */
package pin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.designsystem.navbar.TopAppBarKt;

import kotlin.jvm.functions.Function2;

public final class PinContentLambda implements Function2 {

    public final MutableState state;

    public PinContentLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer realComposer = (Composer) o;
        int n = ((Number) o2).intValue();
        if ((n & 0x3) == 2 && realComposer.getSkipping()) {
            realComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(621690410, n, -1, "my.beeline.hub.feature.pin.feature.common.PinContent.<anonymous>.<anonymous> (PinContent.kt:52)");
            }
            // The title lambda is remembered under a fixed key, so later passes reuse it and read
            // the same state holder.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-429761145, true, new PinContentBodyLambda(state), realComposer, 54), null, null, null, 0L, 0L, 0.0f, realComposer, 6, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
