/*
 * Produces the outlined card icon as a Compose Painter. Because painterResource is composable,
 * callers must supply the Composer of the composition in progress.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class CardOutlinedIcon {
    public static final Painter getCardOutlined(Composer composer) {
        // The group start and end bracket the whole body, including the optional trace calls.
        composer.startReplaceGroup(-2128920249);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2128920249, 0, -1, "my.beeline.hub.designsystem.icons.<get-CardOutlined> (CommerceCardOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_card_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
