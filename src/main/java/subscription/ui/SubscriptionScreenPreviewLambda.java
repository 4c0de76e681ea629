/*
 * Stateless composable lambda, held as a single INSTANCE and wrapped by
 * SubscriptionScreenSingletons.previewLambda. It draws the cross outlined icon tinted with the
 * primary label colour of the current app theme.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import designsystem.icon.IconKt;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import app.theme.colors.MainColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

public final class SubscriptionScreenPreviewLambda implements Function2 {
    public static final SubscriptionScreenPreviewLambda INSTANCE = new SubscriptionScreenPreviewLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1067626378, i, -1, "my.beeline.hub.feature.subscription.ui.ComposableSingletons$SubscriptionScreenKt.lambda$-1067626378.<anonymous> (SubscriptionScreen.kt:200)");
            }
            // The painter is fetched before the colour lookup; both reads happen on every run that
            // is not skipped.
            Painter crossDefaultOutlined = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0);
            composer.startReplaceableGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // Reading the app colours through the composition local means a theme change
            // recomposes this icon with the new tint.
            MainColors mainColors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            // The painter goes in the third argument and the colour in the fifth, unlike the arrow
            // icons, which pass their image in the fourth argument and keep the default tint.
            IconKt.Icon(null, null, crossDefaultOutlined, null, mainColors.getLabel().getPrimary(), composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
