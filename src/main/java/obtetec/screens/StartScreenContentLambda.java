/*
 * Builds the start screen's top app bar. The sign-up title and the action button each become
 * remembered composable lambdas. The Translator goes to the title, and the scope and
 * ModalSheetState go to the button, which uses them to expand the sheet. The bar's color comes
 * from the theme's level-one surface color.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.TopAppBarKt;
import app.popup.ModalSheetState;
import localization.Translator;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;
import theme.AppThemeKt;

public final class StartScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final Translator strings;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalSheetState viewModel;

    public StartScreenContentLambda(Translator translator, kotlinx.coroutines.CoroutineScope coroutineScope, ModalSheetState modalSheetState) {
        this.strings = translator;
        this.scope = coroutineScope;
        this.viewModel = modalSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // This uses the same skip rule as the inner lambdas. Changed 2 on a skipping composer
        // keeps the whole bar from the last run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1563842011, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LsStartScreen.<anonymous>.<anonymous> (LSStartScreen.kt:146)");
            }
            float f = 0;
            // This replace group reads the theme colors from the LocalAppColors composition local.
            // Reading it ties this lambda to later changes of that local.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The default on-surface color set is read, and its lvl1 color is the one passed to
            // the bar.
            SurfaceOnLevelColors surfaceLevels = mainColors.getSurface().getOn().getDefaultColor();
            // The inner lambdas are created on every run, but rememberComposableLambda keeps one
            // wrapper per key, so updated captured values reach the same wrapper. The keys match
            // those the inner lambdas pass to traceEventStart.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1732995426, true, new SignUpButtonContentLambda(this.strings), composer, 54), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1925417248, true, new StartScreenButtonContentLambda(this.scope, this.viewModel), composer, 54), null, surfaceLevels.getLvl1(), 0L, f, composer, 1573254, 42);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
