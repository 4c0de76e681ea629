package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ExclamationMarkTriangleOutlinedIcon {
    /**
     * Changed passes through to l; everything else matches the other getters.
     */
    public static final Painter getExclamationMarkTriangleOutlined(Composer composer, int changed) {
        composer.N(65883971);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ExclamationMarkTriangleOutlined> (MarkExclamationMarkTriangleOutlined.kt:8)", 65883971, changed, -1);
        }

        // Keep this lookup between N and H, and do not reorder it relative to the h-guarded calls.
        Painter painter = DrawableResources.painterResource(composer, 2131231820);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
