package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ChevronDefaultUpOutlinedIcon {
    /**
     * The fixed 0 sent to l stands in for the changed argument that some other getters accept.
     */
    public static final Painter getChevronDefaultUpOutlined(Composer composer) {
        composer.N(1039953974);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ChevronDefaultUpOutlined> (ArrowsChevronDefaultUpOutlined.kt:8)", 1039953974, 0, -1);
        }

        // Resource lookup sits between N and H; keep the order when editing.
        Painter painter = DrawableResources.painterResource(composer, 2131231281);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
