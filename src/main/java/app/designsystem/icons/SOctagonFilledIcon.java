package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class SOctagonFilledIcon {
    /**
     * Shared icon pattern; the unique key identifies this getter in both the N call and the l
     * call.
     */
    public static final Painter getSOctagonFilled(Composer composer) {
        composer.N(-1716031155);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-SOctagonFilled> (LogosSOctagonFilled.kt:8)", -1716031155, 0, -1);
        }

        // Resource lookup between the paired calls; nothing returns early.
        Painter painter = DrawableResources.painterResource(composer, 2131231787);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
