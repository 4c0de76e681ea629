package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ChevronDefaultRightOutlinedIcon {
    /**
     * Same structure as the left chevron getter, with its own key and resource id.
     */
    public static final Painter getChevronDefaultRightOutlined(Composer composer) {
        composer.N(2094433879);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ChevronDefaultRightOutlined> (ArrowsChevronDefaultRightOutlined.kt:8)", 2094433879, 0, -1);
        }

        Painter painter = DrawableResources.painterResource(composer, 2131231280);
        // The k call is only valid if the matching l call ran under the same h check.
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
