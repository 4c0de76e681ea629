/*
 * Runs as a stateless two-argument composable body. It reads the Composer and change flags, then
 * either draws the left-arrow icon or skips, and returns Unit.INSTANCE either way.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

/**
 * Back arrow icon drawn inside the toolbar's back button.
 */
public final class BackIconContent implements Function2 {

    /**
     * Single shared instance, wrapped once by ComposableSingletons.backIcon.
     */
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        int flags = ((Number) p2).intValue();

        // Low flag bits equal to 2 mean nothing changed, and drawing is skipped only then and only
        // if the composer allows skipping. For example, flags 2 with skipping allowed skip, while
        // flags 0 or 1 always draw.
        if ((flags & 3) != 2 || !c.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key 2039104586 matches the key ComposableSingletons gives this lambda.
                ComposerKt.traceEventStart(2039104586, flags, -1, "my.beeline.hub.feature.esim.qr.component.ComposableSingletons$ToolbarComponentKt.lambda$2039104586.<anonymous> (ToolbarComponent.kt:30)");
            }

            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(c, 0), null, 0L, c, 6, 26);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
