/*
 * Draws the block screen's top app bar. It reads the theme colours from the LocalColors
 * composition local, then calls InitiumTopAppBar with a title lambda built from the translator, a
 * lambda built from the view model and a level-1 surface colour. Both lambdas are remembered by
 * key and receive the current resources and view model on each pass.
 */
package syritro.block;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.messenger.profile.ProfileScreenLambda;

import app.fmc.constructor2.CardContentComposable;

import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;
import app.theme.locals.ColorLocals;

import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBarKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BlockScreenContent implements Function2 {
    public final localization.Translator resources;
    public final SyriTroBlockViewModel content;

    public BlockScreenContent(localization.Translator resources, SyriTroBlockViewModel content) {
        this.resources = resources;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-140352128, intValue, -1, "my.sampleco.android.syritro.features.block.ui.WeldeTecDiagnosticsBlockScreen.<anonymous> (WeldeTecDiagnosticsBlockScreen.kt:51)");
            }
            // The colour read sits in its own replace group with its own trace section, named as
            // the theme's colours getter. consume subscribes this lambda to LocalColors, so a new
            // colour set recomposes it.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.sampleco.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors = (MainColors) composer.consume(ColorLocals.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The nested surface.lvl1.lvl1 set supplies level1Surface, which becomes the colour
            // argument of the bar.
            SurfaceOnLevelColors surfaceColors = mainColors.surface.lvl1.lvl1;
            // The 42 mask leaves the second, fourth and sixth arguments (null, null, 0L) at their
            // defaults; it must change whenever those positions do.
            InitiumTopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1642425443, true, new ProfileScreenLambda(2, this.resources), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(759857243, true, new CardContentComposable(1, this.content), composer, 54), null, surfaceColors.level1Surface, 0L, 0.0f, composer, 1573254, 42);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
