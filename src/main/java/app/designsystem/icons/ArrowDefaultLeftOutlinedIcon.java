package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ArrowDefaultLeftOutlinedIcon {
    /**
     * The changed value goes only to the guarded l call; the key passed to l must equal the one
     * passed to N.
     */
    public static final Painter getArrowDefaultLeftOutlined(Composer composer, int changed) {
        composer.N(-1515047976);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ArrowDefaultLeftOutlined> (ArrowsArrowDefaultLeftOutlined.kt:8)", -1515047976, changed, -1);
        }

        // Resource lookup happens between the paired N and H calls; moving it outside breaks the
        // pairing.
        Painter painter = DrawableResources.painterResource(composer, 2131231195);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
