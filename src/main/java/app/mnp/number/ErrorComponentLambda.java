/*
 * Composable body that draws a row of alert buttons. The row's content is a remembered
 * ErrorButtons lambda built from the stored message and the two action callbacks. When the changed
 * flags allow skipping, the group is jumped over. Otherwise the row is emitted between trace
 * markers, and those markers are written only while tracing is active.
 */
package app.mnp.number;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.compose3.AlertComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorComponentLambda implements Function2 {

    public final Function0<Unit> onFirstAction;
    public final String message;
    public final Function0<Unit> onSecondAction;

    public ErrorComponentLambda(String message, Function0 onFirstAction, Function0 onSecondAction) {
        this.onFirstAction = onFirstAction;
        this.message = message;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer realComposer = (Composer) o;
        int n = ((Number) o2).intValue();
        if ((n & 0x3) == 2 && realComposer.getSkipping()) {
            realComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-69044072, n, -1, "my.beeline.hub.feature.mnp.number.ErrorComponent.<anonymous> (PhoneNumberScreen.kt:159)");
            }
            Function0<Unit> onFirstAction = this.onFirstAction;
            String message = this.message;
            Function0<Unit> onSecondAction = this.onSecondAction;
            // The inner ErrorButtons lambda goes through rememberComposableLambda under a fixed
            // key, so the composition keeps one lambda object for this slot across passes instead
            // of starting a new one each time.
            AlertComposables.InitiumAlertButtonsRow(null, ComposableLambdaKt.rememberComposableLambda(-573349006, true, new ErrorButtons(message, onFirstAction, onSecondAction), realComposer, 54), realComposer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
