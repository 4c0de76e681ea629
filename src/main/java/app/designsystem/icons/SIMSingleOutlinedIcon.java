package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class SIMSingleOutlinedIcon {
    /**
     * Shared icon pattern; the key in N must equal the key in l.
     */
    public static final Painter getSIMSingleOutlined(Composer composer) {
        composer.N(1094056382);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-SIMSingleOutlined> (TelecomSIMSingleOutlined.kt:8)", 1094056382, 0, -1);
        }

        // Lookup stays between the paired calls; moving it after H breaks the pairing.
        Painter painter = DrawableResources.painterResource(composer, 2131232053);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
