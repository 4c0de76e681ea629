package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class CrossDefaultOutlinedIcon {
    /**
     * Changed is forwarded to l only; callers pass their own value for it.
     */
    public static final Painter getCrossDefaultOutlined(Composer composer, int changed) {
        composer.N(631741366);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-CrossDefaultOutlined> (MarkCrossDefaultOutlined.kt:8)", 631741366, changed, -1);
        }

        // Lookup sits between N and H; the h guard applies only to the l and k calls.
        Painter painter = DrawableResources.painterResource(composer, 2131231809);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
