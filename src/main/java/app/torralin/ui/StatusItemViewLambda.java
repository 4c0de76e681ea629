/*
 * A composable lambda body that shows a WeldeTecOrderStatus for the captured status and text. It
 * applies the usual skip check to the incoming flags. When it draws, it passes null for the
 * remaining two arguments and a modifier built by e_2.j.
 */
package app.torralin.ui;

import androidx.compose.foundation.layout.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.order.WeldeTecOrderDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusItemViewLambda implements Function2 {
    public final WeldeTecOrderDetails.OrderStatus state;
    public final String text;

    public StatusItemViewLambda(WeldeTecOrderDetails.OrderStatus orderStatus, String text1) {
        this.state = orderStatus;
        this.text = text1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only for low flag bits equal to 2 while the composer is skipping.
        // Any other combination draws the status.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1485492100, intValue, -1, "my.beeline.hub.feature.torralin.presentation.WeldeTecOrderDetailsContentStatusItemView.<anonymous> (WeldeTecOrderDetailsContent.kt:594)");
            }
            // The modifier is rebuilt on every drawing pass from Modifier.Companion and the fixed
            // values shown.
            Modifier modifier = e_2.j(Modifier.Companion, 8, 0.0F, 0.0F, 0.0F, 14);
            String text1 = this.text;
            // The flags are the fixed 384, which is even, so bit 0 is clear.
            // OrderDetailsItemLambda uses 385 for the same call.
            WeldeTecOrderDetailsContentKt.WeldeTecOrderStatus(this.state, text1, modifier, null, null, composer, 384);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
