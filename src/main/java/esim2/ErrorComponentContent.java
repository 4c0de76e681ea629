/*
 * Fills the alert's button area. It builds a remembered AlertButtonsRowContent from the retry and
 * dismiss callbacks and passes it to InitiumAlertButtonsRow, with the first argument null. The
 * callbacks are captured at construction, so each instance carries the callbacks of its own pass.
 */
package esim2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.compose3.AlertComposables;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorComponentContent implements Function2 {
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onDismiss;

    public ErrorComponentContent(Function0 onRetry, Function0 onDismiss) {
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        // Skips only when the changed word reports no forced rerun and unchanged inputs, and the
        // composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1308797791, intValue, -1, "my.sampleco.hub.feature.esim.activate.ErrorComponent.<anonymous> (ActivateScreen.kt:124)");
            }
            Function0<Unit> dismissAction = this.onDismiss;
            Function0<Unit> retryAction = this.onRetry;
            // The row lambda is remembered by key and updated each pass, so it always holds the
            // current retry and dismiss callbacks.
            AlertComposables.InitiumAlertButtonsRow(null, ComposableLambdaKt.rememberComposableLambda(-1813102725, true, new AlertButtonsRowContent(retryAction, dismissAction), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
