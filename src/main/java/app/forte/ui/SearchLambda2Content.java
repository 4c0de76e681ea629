/*
 * Static composable body that SearchWidgetComposables wraps as SearchLambda2. It loads a drawable
 * resource as a Painter and reads the app colour set from the LocalAppColors composition local. It
 * then passes the painter and the background's secondary surface colour to
 * designsystem.icon.IconKt.Icon. It runs only when the skip check fails.
 */
package app.forte.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.colors.MainColors;
import theme.AppThemeKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SearchLambda2Content implements Function2 {
    public static final SearchLambda2Content Instance = new SearchLambda2Content();

    public SearchLambda2Content() {
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1082757794, changedFlags, -1, "my.beeline.hub.feature.forteCard.impl.ui.ComposableSingletons$SearchWidgetKt.lambda$1082757794.<anonymous> (SearchWidget.kt:44)");
            }

            // painterResource loads the drawable for this id during composition, so the id must
            // name an existing drawable.
            androidx.compose.ui.graphics.painter.Painter icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231980, composer, 0);
            // The colour read sits in a replace group with key -570432651 that endReplaceGroup
            // closes. Start and end must stay paired with the same key on every run.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            final MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            composer.endReplaceGroup();
            // The three nulls fill the leading parameters, and 6 and 6 are passed through as the
            // flag arguments.
            designsystem.icon.IconKt.Icon(null, null, null, icon, colors.getBackground().surface.secondary, composer, 6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
