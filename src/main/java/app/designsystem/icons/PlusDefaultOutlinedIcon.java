package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class PlusDefaultOutlinedIcon {
    /**
     * Shared icon pattern; the key must stay unique and equal in both the N call and the l call.
     */
    public static final Painter getPlusDefaultOutlined(Composer composer) {
        composer.N(-793635800);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-PlusDefaultOutlined> (MarkPlusDefaultOutlined.kt:8)", -793635800, 0, -1);
        }

        // Painter lookup stays inside the bracket formed by N and H.
        Painter painter = DrawableResources.painterResource(composer, 2131231831);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
