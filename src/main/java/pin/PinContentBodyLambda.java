/*
 * Composable body that draws the toolbar title read from the shared PIN state, using the text
 * component's default color and style. It skips when the changed flags allow. Because the state is
 * read inside the body, it recomposes whenever that state changes.
 */
package pin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.designsystem.text.TextKt;

public final class PinContentBodyLambda implements Function2 {

    public final MutableState state;

    public PinContentBodyLambda(MutableState state) {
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
                ComposerKt.traceEventStart(-429761145, n, -1, "my.beeline.hub.feature.pin.feature.common.PinContent.<anonymous>.<anonymous>.<anonymous> (PinContent.kt:54)");
            }
            // The state must hold a PinViewModel.State; any other value fails the cast.
            TextKt.Text(((PinViewModel.State) this.state.getValue()).getToolbarTitle(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, realComposer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
