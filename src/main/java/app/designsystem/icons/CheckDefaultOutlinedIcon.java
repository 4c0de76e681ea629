package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class CheckDefaultOutlinedIcon {
    /**
     * Shared icon pattern; 0 is passed to l because no changed argument exists.
     */
    public static final Painter getCheckDefaultOutlined(Composer composer) {
        composer.N(1003936126);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-CheckDefaultOutlined> (MarkCheckDefaultOutlined.kt:8)", 1003936126, 0, -1);
        }

        // Keep this lookup inside the bracket formed by N and H.
        Painter painter = DrawableResources.painterResource(composer, 2131231804);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
