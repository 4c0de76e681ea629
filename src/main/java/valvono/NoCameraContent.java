/*
 * Draws the top app bar for the screen shown when no camera is available, with vertical padding
 * and the theme's elevated background color. The translator feeds the title slot, and the same
 * retry callback goes to two other bar slots.
 */
package valvono;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.designsystem.navbar.TopAppBarKt;

import app.theme.colors.BackgroundColors;
import colors.Colors;

import adduser.FieldSwitchLambda;

import palette.ColorsKt;

import localization.Translator;

/**
 * Both fields are captured once at construction and read each time the body runs through invoke
 * with a Composer and the changed flags.
 */
public final class NoCameraContent implements Function2 {
    public final Translator viewModel;
    public final Function0<Unit> onRetry;

    public NoCameraContent(Translator viewModel, Function0<Unit> onRetry) {
        this.viewModel = viewModel;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        int $changed = ((Number) b).intValue();
        if ((($changed & 3) ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1855898330, $changed, -1, "my.beeline.hub.identification.valvono.NoCameraScreen.<anonymous> (BaseValvoNoFragment.kt:368)");
            }
            Modifier.Companion modifier = Modifier.Companion.$$INSTANCE;
            // The padding call's mask 5 (binary 101) defaults its first and third values, so only
            // top and bottom take this 8, giving 8 dp above and below.
            float f = 8;
            Modifier paddedModifier = PaddingKt.padding(modifier, 0.0f, f, 0.0f, f, 5);
            // The colors are read from the LocalColors composition local inside a replace group.
            // Start and end must stay paired, or later groups misalign.
            $composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            Colors colors = (Colors) $composer.consume(ColorsKt.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            BackgroundColors background = colors.getBackground();
            // Each slot lambda is built under its own fixed key. The title uses NoCameraTitle, and
            // both the field-switch lambda with variant 3 and the top-bar lambda receive onRetry.
            TopAppBarKt.InitiumTopAppBar(Lambdas.ComposableLambdaFactory.rememberComposableLambda(-928355901, $composer, new NoCameraTitle(viewModel)), paddedModifier, Lambdas.ComposableLambdaFactory.rememberComposableLambda(-1802021503, $composer, new FieldSwitchLambda(3, onRetry)), Lambdas.ComposableLambdaFactory.rememberComposableLambda(1632996024, $composer, new NoCameraTopBarLambda(onRetry)), background.elevatedColor, 0L, 0.0f, $composer, 1576374, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
