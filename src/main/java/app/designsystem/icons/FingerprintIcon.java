package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class FingerprintIcon {
    /**
     * Shared icon pattern; no changed argument, so 0 goes to l.
     */
    public static final Painter getFingerprint(Composer composer) {
        composer.N(-523337961);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-Fingerprint> (GeneralFingerprint.kt:8)", -523337961, 0, -1);
        }

        // Painter lookup is the only work between the paired N and H calls.
        Painter painter = DrawableResources.painterResource(composer, 2131231613);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
