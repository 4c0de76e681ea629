/*
 * Provides the outlined upward chevron icon as a Compose Painter by calling painterResource inside
 * a replace group.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ChevronDefaultUpOutlinedIcon {
    public static final Painter getChevronDefaultUpOutlined(Composer composer) {
        // The steps must stay in this order for the composer's bookkeeping to hold: group start,
        // optional trace start, resource load, optional trace end, then group end.
        composer.startReplaceGroup(1039953974);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1039953974, 0, -1, "my.beeline.hub.designsystem.icons.<get-ChevronDefaultUpOutlined> (ArrowsChevronDefaultUpOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_chevron_default_up_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
