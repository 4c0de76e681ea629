package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class MagnifyGlassDefaultIcon {
    /**
     * Shared icon pattern; the key used in the N call and the l call must stay equal.
     */
    public static final Painter getMagnifyGlassDefault(Composer composer) {
        composer.N(400110673);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-MagnifyGlassDefault> (GeneralMagnifyGlassDefault.kt:8)", 400110673, 0, -1);
        }

        // Lookup must remain between N and H so the calls stay paired.
        Painter painter = DrawableResources.painterResource(composer, 2131231654);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
