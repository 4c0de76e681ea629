package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ArrowDoubleParallelDefaultHorizontalOutlinedIcon {
    /**
     * Same structure as the other icon getters; its key differs from every other getter's key.
     */
    public static final Painter getArrowDoubleParallelDefaultHorizontalOutlined(Composer composer) {
        composer.N(1972842515);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ArrowDoubleParallelDefaultHorizontalOutlined> (ArrowsArrowDoubleParallelDefaultHorizontalOutlined.kt:8)", 1972842515, 0, -1);
        }

        // Any return before the H call below would leave the N call unmatched.
        Painter painter = DrawableResources.painterResource(composer, 2131231228);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
