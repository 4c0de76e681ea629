/*
 * Composable content lambda for the disconnect alert dialog that renders its button row. It
 * follows the usual generated Compose shape: skip when nothing changed, trace if tracing is on,
 * then emit InitiumAlertButtonsRow. The row's content is a remembered DisconnectAlertButtons
 * lambda built from the captured title, message and callbacks.
 */
package app.roaming.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose3.AlertComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DisconnectAlertDialogLambda implements Function2 {
    public final String title;
    public final Function0<Unit> onDismiss;
    public final String message;
    public final Function0<Unit> onConfirm;

    public DisconnectAlertDialogLambda(String title, Function0<Unit> onDismiss, String message, Function0<Unit> onConfirm) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits of the changed mask equal 2, the inputs count as unchanged, and if
        // the composer allows skipping, the whole group is skipped. For example, changed 6 has low
        // bits 2 and may skip, while changed 1 cannot.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end are each guarded by isTraceInProgress, so a trace event is only opened
            // and closed while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1087948556, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.connected.DisconnectRoamingAlertDialog.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:131)");
            }
            String message = this.message;
            Function0<Unit> onConfirm = this.onConfirm;
            String title = this.title;
            Function0<Unit> onDismiss = this.onDismiss;
            // rememberComposableLambda reuses one lambda instance under its key across
            // recompositions and refreshes it with the newly built DisconnectAlertButtons.
            AlertComposables.InitiumAlertButtonsRow(null, ComposableLambdaKt.rememberComposableLambda(756017394, true, new DisconnectAlertButtons(title, onDismiss, message, onConfirm), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
