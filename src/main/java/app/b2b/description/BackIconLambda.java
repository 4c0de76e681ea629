/*
 * Draws the back arrow icon for the description screen's top bar. One shared INSTANCE exists, and
 * ComposableSingletons wraps it under the same key it traces with. Each run loads the left-arrow
 * painter and reads the app colour set from the theme's composition local. It then calls Icon with
 * the text "Back", that painter and the primary label colour as tint.
 */
package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import theme.AppThemeKt;
import app.theme.colors.MainColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class BackIconLambda implements Function2 {
    /**
     * The body captures nothing, so this one instance can serve every place that needs the icon.
     */
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        // When the change bits report nothing new (low two bits equal 2) and the composer is
        // skipping, the previous output is kept; otherwise the icon is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1893933855, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.ComposableSingletons$B2BServiceDescriptionContentKt.lambda$1893933855.<anonymous> (B2BServiceDescriptionContent.kt:80)");
            }
            Painter painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0);
            // Wraps the colour lookup in its own replaceable group. It must stay balanced with
            // endReplaceGroup below, or the composer's group stack falls out of step.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            IconKt.Icon("Back", null, painter, null, colors.getLabel().getPrimary(), composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
