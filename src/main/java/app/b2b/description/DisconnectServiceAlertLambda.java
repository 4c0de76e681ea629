/*
 * Builds the button row of the disconnect-service dialog. The row's content is an
 * AlertButtonsContent made from the four captured values, in the order title, onConfirm, message,
 * onDismiss. That content is remembered under a fixed key, so recomposition reuses it.
 */
package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose3.AlertComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class DisconnectServiceAlertLambda implements Function2 {
    public final String title;
    public final Function0<Unit> onConfirm;
    public final String message;
    public final Function0<Unit> onDismiss;

    /**
     * The constructor order here is the same order in which the values are handed to
     * AlertButtonsContent.
     */
    public DisconnectServiceAlertLambda(String title, Function0<Unit> onConfirm, String message, Function0<Unit> onDismiss) {
        this.title = title;
        this.onConfirm = onConfirm;
        this.message = message;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When nothing changed and the composer is skipping, the existing row is kept as drawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1426555061, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.DisconnectServiceAlertDialog.<anonymous> (B2BServiceDescriptionContent.kt:218)");
            }

            // null leaves the row's first parameter unset. The remembered wrapper is refreshed
            // with the current title, callbacks and message on each run.
            AlertComposables.InitiumAlertButtonsRow(null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(641640987, true, new AlertButtonsContent(title, onConfirm, message, onDismiss), composer, 54)
                    , composer, 48);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
