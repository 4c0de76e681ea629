/*
 * Exposes the outlined left chevron drawable as a Compose Painter. It must be invoked during
 * composition with the active Composer.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class ChevronDefaultLeftOutlinedIcon {
    public static final Painter getChevronDefaultLeftOutlined(Composer composer) {
        // Starts a replace group; the endReplaceGroup call further down closes it on the only
        // return path.
        composer.startReplaceGroup(-810169782);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-810169782, 0, -1, "my.beeline.hub.designsystem.icons.<get-ChevronDefaultLeftOutlined> (ArrowsChevronDefaultLeftOutlined.kt:8)");
        }

        // Any trace events surround this load.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_chevron_default_left_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
