package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ChevronDefaultDownOutlinedIcon {
    /**
     * The changed argument passes straight through to l; the resource lookup ignores it.
     */
    public static final Painter getChevronDefaultDownOutlined(Composer composer, int changed) {
        composer.N(1748419951);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ChevronDefaultDownOutlined> (ArrowsChevronDefaultDownOutlined.kt:8)", 1748419951, changed, -1);
        }

        Painter painter = DrawableResources.painterResource(composer, 2131231278);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        // Must run on every path after the N call, including when h is false.
        composer.H();

        return painter;
    }
}
