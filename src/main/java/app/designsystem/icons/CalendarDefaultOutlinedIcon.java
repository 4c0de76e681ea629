package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class CalendarDefaultOutlinedIcon {
    /**
     * Shared icon pattern; no changed argument, so l receives 0.
     */
    public static final Painter getCalendarDefaultOutlined(Composer composer) {
        composer.N(-962705020);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-CalendarDefaultOutlined> (TimeCalendarDefaultOutlined.kt:8)", -962705020, 0, -1);
        }

        // Keep the lookup inside the bracket formed by N and H, with k guarded by the same h check
        // as l.
        Painter painter = DrawableResources.painterResource(composer, 2131232065);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
