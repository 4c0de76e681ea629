/*
 * Gives the outlined card-with-plus icon as a Painter, loading the drawable with painterResource
 * between startReplaceGroup and endReplaceGroup.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class CardPlusOutlinedIcon {
    public static final Painter getCardPlusOutlined(Composer composer) {
        composer.startReplaceGroup(-1781528051);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only if one is already in progress, and the reported changed mask is
            // fixed at 0 because the method takes none.
            ComposerKt.traceEventStart(-1781528051, 0, -1, "my.beeline.hub.designsystem.icons.<get-CardPlusOutlined> (CommerceCardPlusOutlined.kt:8)");
        }

        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_card_plus_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
