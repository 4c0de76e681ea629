/*
 * Returns the outlined plus icon as a Painter by loading its drawable resource through
 * painterResource inside a composer replace group.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class PlusDefaultOutlinedIcon {
    public static final Painter getPlusDefaultOutlined(Composer composer) {
        composer.startReplaceGroup(-793635800);
        if (ComposerKt.isTraceInProgress()) {
            // This event is emitted only while tracing is active, and always with a changed mask
            // of 0.
            ComposerKt.traceEventStart(-793635800, 0, -1, "my.beeline.hub.designsystem.icons.<get-PlusDefaultOutlined> (MarkPlusDefaultOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_plus_default_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Ends the group before the painter is returned.
        composer.endReplaceGroup();
        return painter;
    }
}
