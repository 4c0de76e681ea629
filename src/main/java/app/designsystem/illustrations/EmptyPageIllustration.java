package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

/**
 * @brief Global accessor for the "Empty Page" illustration painter.
 */
public final class EmptyPageIllustration {
    /**
     * @brief Retrieves a painter for the "Empty Page" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getEmptyPage(Composer composer) {
        Painter emptyPage;
        // The group opened here must be closed by composer.endReplaceGroup() before returning, or the
        // composition goes out of balance.
        composer.startReplaceGroup(418810642);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key must equal the group key used above.
            ComposerKt.traceEventStart(418810642, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-EmptyPage> (EmptyPage.kt:8)");
        }
        emptyPage = PainterResources_androidKt.painterResource(R.drawable.ill_empty_page, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            // Closes the trace section, which was only opened while tracing is active.
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return emptyPage;
    }
}
