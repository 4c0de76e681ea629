/*
 * Composable body that draws the back-arrow icon tinted with the theme's primary label colour,
 * passing "Back" as the icon's first argument. It keeps no state of its own, so one shared
 * INSTANCE is enough for ComposableSingletons to wrap.
 */
package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;
import app.theme.colors.MainColors;

public final class BackArrowIconLambda implements Function2 {
    public static final BackArrowIconLambda INSTANCE = new BackArrowIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // A value of 2 in the low two bits means no inputs changed, so while the composer is
        // skipping, the whole group is left as it was.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and each traceEventStart is closed by the
            // matching traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1134868675, changed, -1, "my.beeline.hub.ui.b2b.usages.ComposableSingletons$B2BPricePlanUsageContentKt.lambda$1134868675.<anonymous> (B2BPricePlanUsageContent.kt:94)");
            }
            Painter icon = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0);
            // The replace group around the colour read must be closed at endReplaceGroup before
            // the icon is emitted.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // Reads the current colour set from the composition local, so a theme change reaches
            // this icon.
            MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            IconKt.Icon("Back", null, icon, null, colors.getLabel().getPrimary(), composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
