package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class ExclamationMarkTriangleFilledIcon {
    /**
     * Shared icon pattern; the filled and outlined triangle getters use different keys and
     * different resource ids.
     */
    public static final Painter getExclamationMarkTriangleFilled(Composer composer) {
        composer.N(-239324413);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-ExclamationMarkTriangleFilled> (MarkExclamationMarkTriangleFilled.kt:8)", -239324413, 0, -1);
        }

        // Lookup inside the N and H bracket; an early return before H breaks the pairing.
        Painter painter = DrawableResources.painterResource(composer, 2131231819);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
