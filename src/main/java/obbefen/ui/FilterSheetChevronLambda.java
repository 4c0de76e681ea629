/*
 * Singleton composable body that draws one drawable resource as an icon inside a filter sheet. It
 * resolves the drawable to a Painter inside its own replace group, then passes it to Icon with a
 * modifier built by PaddingKt.j. Nothing is captured, so the body depends only on the composer.
 */
package obbefen.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import designsystem.icon.IconKt;
import kotlin.Unit;
import drawables.DrawableResources;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.R;
import androidx.compose.ui.graphics.painter.Painter;

public final class FilterSheetChevronLambda implements Function2 {
    /**
     * One shared stateless instance, which FilterSheetComposables wraps in a ComposableLambdaImpl
     * under the same key this body traces with.
     */
    public static final FilterSheetChevronLambda INSTANCE = new FilterSheetChevronLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Painter painter;
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Drawing is skipped only when the low two bits of the flags equal 2 and composer.getSkipping()
        // holds.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(152495848, intValue, -1, "my.beeline.hub.feature.elmetix.ui.ComposableSingletons$WeldeTecOrderFilterBottomSheetsKt.lambda$152495848.<anonymous> (WeldeTecOrderFilterBottomSheets.kt:329)");
            }
            int i = R.drawable.resources_ic_chevron_compact_right_android;
            // The group opened here is closed by the endReplaceGroup below; the two calls must
            // stay paired or the composer's group structure falls out of balance.
            composer.startReplaceGroup(-408763725);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-408763725, 0, -1, "my.beeline.hub.designsystem.icons.<get-ChevronCompactRight> (ArrowsChevronCompactRight.kt:8)");
            }
            // The Painter is produced from the resource id through the composer on every run that
            // is not skipped.
            painter = DrawableResources.painterResource(composer, i);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            IconKt.Icon(null, PaddingKt.j(Modifier.Companion, 0.0f, 0.0f, 16, 0.0f, 11), painter, null, 0L, composer, 54, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
