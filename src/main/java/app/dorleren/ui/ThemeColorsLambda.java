/*
 * Draws the back arrow icon. A modifier is built by applying padding with 12 and 16, then size 24,
 * to the companion. The left arrow vector is painted and tinted with the primary label color of
 * the app theme. The class is a stateless singleton, so one instance can back the shared
 * composable lambda.
 */
package app.dorleren.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.DimensSizes;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;
import androidx.compose.ui.graphics.painter.Painter;
import theme.AppThemeKt;
import app.theme.colors.MainColors;
import kotlin.Unit;

public final class ThemeColorsLambda implements Function2 {
    public static final ThemeColorsLambda INSTANCE = new ThemeColorsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // (flags & 3) == 2 with a skipping composer means nothing changed, so the icon is not
        // rebuilt and the theme colors are not read.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-416514230, intValue, -1, "my.beeline.hub.feature.dorleren.ui.ComposableSingletons$DorleRenScreenContentKt.lambda$-416514230.<anonymous> (DorleRenScreenContent.kt:256)");
            }
            Modifier modifier = DimensSizes.size(DimensSizes.padding(Modifier.Companion, 12, 16), 24);
            Painter arrowDefaultLeftOutlined = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0);
            // The color lookup has its own replace group and its own trace bracket nested inside
            // the outer one. The inner traceEventEnd closes only that inner event, and the outer
            // event ends after the Icon call.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // Reading LocalAppColors through consume ties this call to that composition local, so
            // a change of theme colors recomposes the icon with the new tint.
            MainColors mainColors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            IconKt.Icon((String) null, modifier, null, arrowDefaultLeftOutlined, mainColors.getLabel().getPrimary(), composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
