/*
 * Draws a cross icon tinted with the theme's primary label colour. The painter and the colour set
 * are both read through the composer on each pass that is not skipped. SearchBarComposables wraps
 * the single instance for shared use.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import designsystem.icon.IconKt;

import app.designsystem.icons.CrossDefaultOutlinedIcon;

import theme.AppThemeKt;

import app.theme.colors.MainColors;

public final class SearchBarTrailingLambda implements Function2 {
    public static final SearchBarTrailingLambda INSTANCE = new SearchBarTrailingLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the redraw when the low two bits of changed equal 2 and the composer permits
        // skipping. For example, 2 & 3 = 2 can skip, while 3 & 3 = 3 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1334840259, changed, -1, "my.beeline.hub.feature.contact.ui.screen.ComposableSingletons$SearchBarKt.lambda$1334840259.<anonymous> (SearchBar.kt:50)");
            }
            // The cross painter is fetched with an extra 0 argument, unlike the magnifier, whose
            // getter takes only the composer.
            Painter crossDefaultOutlined = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0);
            // Same keyed replace group as the magnifier icon uses around the colour read. Start
            // and end must stay paired, or the composer's group structure breaks.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // The colours come from the AppThemeKt composition local, so a theme change recolours
            // the cross on the next recomposition.
            MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // Tint is label.getPrimary(), unlike the magnifier's tertiary colour.
            IconKt.Icon(null, null, crossDefaultOutlined, null, colors.getLabel().getPrimary(), composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
