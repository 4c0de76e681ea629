/*
 * Loads the fingerprint drawable as a Compose Painter for use within composition, wrapping the
 * load in a keyed replace group.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class FingerprintIcon {
    public static final Painter getFingerprint(Composer composer) {
        // Balanced by endReplaceGroup before the method returns.
        composer.startReplaceGroup(-523337961);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-523337961, 0, -1, "my.beeline.hub.designsystem.icons.<get-Fingerprint> (GeneralFingerprint.kt:8)");
        }

        // The 0 argument is painterResource's changed mask, and the drawable id selects the image.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_fingerprint, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
