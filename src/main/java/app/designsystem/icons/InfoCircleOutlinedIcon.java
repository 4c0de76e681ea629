package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class InfoCircleOutlinedIcon {
    /**
     * Changed passes through to l unchanged; the key must match the one in N.
     */
    public static final Painter getInfoCircleOutlined(Composer composer, int changed) {
        composer.N(-878008263);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-InfoCircleOutlined> (MarkInfoCircleOutlined.kt:8)", -878008263, changed, -1);
        }

        // Lookup between the paired calls; k runs only under the same h check as l.
        Painter painter = DrawableResources.painterResource(composer, 2131231822);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
