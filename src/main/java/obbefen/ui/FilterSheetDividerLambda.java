/*
 * Singleton composable body that draws the magnifying-glass icon from MagnifyGlassDefaultIcon,
 * sized through a modifier that SizeKt.n builds with 20. FilterSheetComposables exposes it as
 * dividerLambda.
 */
package obbefen.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import designsystem.icon.IconKt;
import app.designsystem.icons.MagnifyGlassDefaultIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSheetDividerLambda implements Function2 {
    public static final FilterSheetDividerLambda INSTANCE = new FilterSheetDividerLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Drawing is skipped only when the low two bits of the flags equal 2 and composer.getSkipping()
        // holds.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-715948651, intValue, -1, "my.beeline.hub.feature.elmetix.ui.ComposableSingletons$WeldeTecOrderFilterBottomSheetsKt.lambda$-715948651.<anonymous> (WeldeTecOrderFilterBottomSheets.kt:503)");
            }
            // The empty Modifier goes through SizeKt.n with 20, and the result is the only layout
            // setting applied to the icon.
            Modifier modifier = SizeKt.n(Modifier.Companion, 20);
            // The painter comes from MagnifyGlassDefaultIcon through the composer on each run that
            // is not skipped, and no color value is passed beyond 0L.
            IconKt.Icon(null, modifier, MagnifyGlassDefaultIcon.getMagnifyGlassDefaultIcon(composer), null, 0L, composer, 54, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
