/*
 * Draws the top app bar of the PIN screen. It reads the app colour palette from a composition
 * local inside a replace group and uses the level-1 surface colour as the bar colour. It fills two
 * slots with remembered lambdas. The first is WrappedComposableLambda of kind 0 with the
 * translator, which shows the translated "access_code" text. The second is ComposeContentLambda of
 * kind 1, wrapping the back callback.
 */
package obtetec.screens;

import app.features.ComposeContentLambda;
import app.designsystem.navbar.TopAppBarKt;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;
import theme.AppThemeKt;

public final class LsPinScreenContent implements kotlin.jvm.functions.Function2 {

    public final localization.Translator stringProvider;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onBack;

    public LsPinScreenContent(localization.Translator stringProvider, kotlin.jvm.functions.Function0<kotlin.Unit> onBack) {
        this.stringProvider = stringProvider;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped through skipToGroupEnd only when the mask's low two bits are 2 and
        // the composer allows skipping; otherwise the colours are read again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-822472659, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LsPinScreen.<anonymous> (LsPinScreen.kt:94)");
            }
            // startReplaceGroup and endReplaceGroup must stay paired around the colour read. The
            // inner trace start and end are both guarded by isTraceInProgress, so they stay
            // balanced too.
            composer.startReplaceGroup(-570432651);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            Object colors = composer.consume(AppThemeKt.getLocalAppColors());
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The colour chain goes surface, then on, then the default colour; its getLvl1() value
            // becomes the bar colour in the call below.
            SurfaceOnLevelColors surfaceOnLevelColors = ((MainColors) colors).getSurface().getOn().getDefaultColor();
            // Kind 0 must be paired with a Translator, because WrappedComposableLambda casts its
            // value according to kind, and any other value type throws ClassCastException when the
            // title is drawn.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1206244746, true, new WrappedComposableLambda(0, stringProvider), composer, 54), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1706447304, true, new ComposeContentLambda(1, onBack), composer, 54), null, surfaceOnLevelColors.getLvl1(), 0L, 0, composer, 1573254, 42);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
