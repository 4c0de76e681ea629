/*
 * Composable lambda for the logout alert dialog's button area. It skips when the change bits allow
 * it. Otherwise it draws an alert button row whose content is a remembered composable lambda
 * wrapping LogoutAlertButtonsLambda. That inner lambda gets all four captured values (message,
 * dismiss callback, title, confirm callback). A tracing section is wrapped around the drawing.
 */
package settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.compose3.AlertComposables;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LogoutAlertLambda implements Function2 {
    public final String $message;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onDismiss;
    public final String $title;

    public LogoutAlertLambda(String $message, Function0<Unit> $onDismiss, String $title, Function0<Unit> $onConfirm) {
        this.$message = $message;
        this.$onDismiss = $onDismiss;
        this.$title = $title;
        this.$onConfirm = $onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 2 or 6 can skip, while 0, 1 or 3 always draw.
        if (((($changed & 3) == 2) && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978306844, $changed, -1, "my.beeline.hub.feature.settings.ui.settings.LogoutAlertDialog.<anonymous> (SettingsContent.kt:268)");
            }
            // ComposableLambdaKt.create keys the button lambda to this composer with a fixed key,
            // so the same lambda object is reused across recompositions. The four values are
            // passed in the same order as this class's constructor.
            AlertComposables.InitiumAlertButtonsRow(null, ComposableLambdaKt.create(-328582654, $composer, new LogoutAlertButtonsLambda(this.$message, this.$onDismiss, this.$title, this.$onConfirm)), $composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
