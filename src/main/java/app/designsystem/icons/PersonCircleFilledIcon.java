package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class PersonCircleFilledIcon {
    /**
     * Shared icon pattern; its key differs from the outlined person getter's key.
     */
    public static final Painter getPersonCircleFilled(Composer composer) {
        composer.N(-1952733614);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-PersonCircleFilled> (PeoplePersonCircleFilled.kt:8)", -1952733614, 0, -1);
        }

        // Lookup inside the paired N and H calls; no early return.
        Painter painter = DrawableResources.painterResource(composer, 2131231923);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
