/*
 * Returns the ic_s_octagon_filled drawable as a Compose Painter, loaded through painterResource
 * while a replace group is open.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class SOctagonFilledIcon {
    public static final Painter getSOctagonFilled(Composer composer) {
        // The group opened here closes after the optional trace end, just before the painter is
        // returned.
        composer.startReplaceGroup(-1716031155);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1716031155, 0, -1, "my.beeline.hub.designsystem.icons.<get-SOctagonFilled> (LogosSOctagonFilled.kt:8)");
        }

        // A changed mask of 0 is passed along with the drawable id.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_s_octagon_filled, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
