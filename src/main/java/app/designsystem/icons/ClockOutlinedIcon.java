package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ClockOutlinedIcon {
    /**
     * Shared icon pattern; the key must be unique and the same in N and l.
     */
    public static final Painter getClockOutlined(Composer composer) {
        composer.N(563548943);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ClockOutlined> (TimeClockOutlined.kt:8)", 563548943, 0, -1);
        }

        // Lookup between the paired calls; H must follow on every path.
        Painter painter = DrawableResources.painterResource(composer, 2131232077);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }

        composer.H();
        return painter;
    }

}
