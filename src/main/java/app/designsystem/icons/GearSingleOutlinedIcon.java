package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class GearSingleOutlinedIcon {
    /**
     * Shared icon pattern; keep N before the guarded l call and H after k.
     */
    public static final Painter getGearSingleOutlined(Composer composer) {
        composer.N(349044552);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-GearSingleOutlined> (GeneralGearSingleOutlined.kt:8)", 349044552, 0, -1);
        }

        // Resource id is specific to this icon; keep it distinct from the other getters' ids.
        Painter painter = DrawableResources.painterResource(composer, 2131231621);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
