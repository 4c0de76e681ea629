package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class CardPlusOutlinedIcon {
    /**
     * Shared icon pattern; the key passed to N must match the key passed to l.
     */
    public static final Painter getCardPlusOutlined(Composer composer) {
        composer.N(-1781528051);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-CardPlusOutlined> (CommerceCardPlusOutlined.kt:8)", -1781528051, 0, -1);
        }

        // Lookup stays between the paired calls; an early return before H is not allowed.
        Painter painter = DrawableResources.painterResource(composer, 2131231388);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
