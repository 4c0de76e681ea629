/*
 * Provides the outlined info circle as a Compose Painter by loading its drawable inside a replace
 * group.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class InfoCircleOutlinedIcon {
    public static final Painter getInfoCircleOutlined(Composer composer, int changed) {
        composer.startReplaceGroup(-878008263);
        if (ComposerKt.isTraceInProgress()) {
            // changed goes only to the trace start; the resource call always receives 0.
            ComposerKt.traceEventStart(-878008263, changed, -1, "my.beeline.hub.designsystem.icons.<get-InfoCircleOutlined> (MarkInfoCircleOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_info_circle_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group after any trace end, so groups close in the reverse of their opening
        // order.
        composer.endReplaceGroup();
        return painter;
    }
}
