package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class PersonOutlinedIcon {
    /**
     * Shared icon pattern; keep N first and H last on every path.
     */
    public static final Painter getPersonOutlined(Composer composer) {
        composer.N(-650466622);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-PersonOutlined> (PeoplePersonOutlined.kt:8)", -650466622, 0, -1);
        }

        // Resource id is specific to this icon; keep it distinct from the filled variant's id.
        Painter painter = DrawableResources.painterResource(composer, 2131231930);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();

        return painter;
    }
}
