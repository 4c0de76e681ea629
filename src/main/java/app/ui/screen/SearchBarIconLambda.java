/*
 * Draws a magnifier icon tinted with the theme's tertiary label colour. The painter and the colour
 * set are both read through the composer on each pass that is not skipped. SearchBarComposables
 * wraps the single instance for shared use.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import designsystem.icon.IconKt;

import app.designsystem.icons.MagnifyGlassDefaultIcon;

import theme.AppThemeKt;

import app.theme.colors.MainColors;

public final class SearchBarIconLambda implements Function2 {
    public static final SearchBarIconLambda INSTANCE = new SearchBarIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the redraw when the low two bits of changed equal 2 and the composer permits
        // skipping. For example, 6 & 3 = 2 can skip, while 0 & 3 = 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-434288979, changed, -1, "my.beeline.hub.feature.contact.ui.screen.ComposableSingletons$SearchBarKt.lambda$-434288979.<anonymous> (SearchBar.kt:41)");
            }
            Painter magnifyGlassDefault = MagnifyGlassDefaultIcon.getMagnifyGlassDefault(composer);
            // The colour lookup gets its own replace group with a fixed key. The trace start
            // inside it is closed before the group ends, so groups and traces stay nested.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // The colours come from the AppThemeKt composition local. A change in that local
            // therefore recomposes this icon with the new tint.
            MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // Tint is label.getTretiary(), unlike the trailing icon, which uses the primary label
            // colour.
            IconKt.Icon(null, null, magnifyGlassDefault, null, colors.getLabel().getTretiary(), composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
