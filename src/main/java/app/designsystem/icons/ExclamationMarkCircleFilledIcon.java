package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ExclamationMarkCircleFilledIcon {
    /**
     * Shared icon pattern; the key must be the same in N and l and unique among getters.
     */
    public static final Painter getExclamationMarkCircleFilled(Composer composer) {
        composer.N(1398430091);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ExclamationMarkCircleFilled> (MarkExclamationMarkCircleFilled.kt:8)", 1398430091, 0, -1);
        }

        // Painter lookup must stay between the paired N and H calls.
        Painter painter = DrawableResources.painterResource(composer, 2131231812);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
