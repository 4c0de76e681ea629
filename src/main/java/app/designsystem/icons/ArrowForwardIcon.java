package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ArrowForwardIcon {
    /**
     * Painter for one drawable. The call on N and the call on H bracket the work and must stay
     * paired.
     */
    public static final Painter getArrowForward(Composer composer) {
        composer.N(983241158);
        // The guarded calls on l and k come in pairs, and both are gated by the same h check.
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ArrowForward> (ArrowForward.kt:12)", 983241158, 0, -1);
        }

        Painter painter = DrawableResources.painterResource(composer, 2131231161);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
