package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class CardOutlinedIcon {
    /**
     * Getter following the shared icon pattern; keep the N and H calls paired and the keys unique.
     */
    public static final Painter getCardOutlined(Composer composer) {
        composer.N(-2128920249);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-CardOutlined> (CommerceCardOutlined.kt:8)", -2128920249, 0, -1);
        }

        // Resource id is specific to this icon; reusing another getter's id would duplicate that
        // icon.
        Painter painter = DrawableResources.painterResource(composer, 2131231386);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
