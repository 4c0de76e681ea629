/*
 * Draws the gear icon for the showcase header, tinted with the primary icon color of the current
 * theme. The color is read from the AppColors.LocalColors composition local inside its own replace
 * group. The icon and that color then go to the design-system Icon composable.
 */
package app.showcase.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.colors.MainColors;

import graphics.IconImage;

import designsystem.icon.IconKt;
import icons.GearIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.AppColors;

public final class ShowcaseHeaderLambda implements Function2 {
    public static final ShowcaseHeaderLambda INSTANCE = new ShowcaseHeaderLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips to the group end when the changed mask's low two bits equal 2 and skipping is
        // allowed; otherwise it draws the icon.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1367429073, changed, -1, "my.beeline.hub.ui.showcase.ComposableSingletons$ShowcaseHeaderContentKt.lambda$-1367429073.<anonymous> (ShowcaseHeaderContent.kt:52)");
            }
            IconImage icon = GearIcon.get(composer);
            // The replace group keeps the slot positions of the color lookup stable across
            // recompositions; its start and end calls must stay paired.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors colors = (MainColors) composer.m(AppColors.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // A null first argument is passed where the back icon passes its "Back" label, so this
            // icon gets no description of its own.
            IconKt.Icon(null, null, icon, null, colors.icon.primary, composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
