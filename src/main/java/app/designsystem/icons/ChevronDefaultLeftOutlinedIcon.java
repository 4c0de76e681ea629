package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ChevronDefaultLeftOutlinedIcon {
    /**
     * Key passed to N and l must be identical and unique among these getters.
     */
    public static final Painter getChevronDefaultLeftOutlined(Composer composer) {
        composer.N(-810169782);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ChevronDefaultLeftOutlined> (ArrowsChevronDefaultLeftOutlined.kt:8)", -810169782, 0, -1);
        }

        // Painter comes from the resource id below; changing the id changes the icon everywhere
        // this getter is used.
        Painter painter = DrawableResources.painterResource(composer, 2131231279);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
