/*
 * Composable body that fills the screen with a themed surface and hosts the super-power screen
 * inside it. On each call, invoke either skips or reads the app color palette from a composition
 * local. It then takes a level-one surface color and passes Surface a remembered lambda that wraps
 * SuperPowerScreen. The activity, page id and state given to the constructor pass straight through
 * to that screen.
 */
package my.beeline.hub.ui.superpower;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableDpState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;

import theme.AppThemeKt;


import app.ui.surface.SurfaceKt;

import kotlin.jvm.functions.Function2;

public final class SuperPowerContentComposable implements Function2<Composer, Integer, Unit> {
    public final SuperPowerContentActivity activity;
    public final String pageId;
    public final MutableDpState pageState;

    public SuperPowerContentComposable(SuperPowerContentActivity superPowerContentActivity, String str, MutableDpState mutableDpState) {
        this.activity = superPowerContentActivity;
        this.pageId = str;
        this.pageState = mutableDpState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        int intValue = num.intValue();
        // The body runs unless the low two bits of the changed flags equal 2 and the composer
        // allows skipping. In that case skipToGroupEnd keeps the output from the previous
        // composition.
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(709049090, intValue, -1, "my.beeline.hub.ui.superpower.SuperPowerContentActivity.onCreate.<anonymous>.<anonymous> (SuperPowerContentActivity.kt:63)");
            }
            Modifier modifierD = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The color read sits in its own replace group. startReplaceGroup and endReplaceGroup
            // must come in pairs, or the composer's group stack goes out of balance.
            composer2.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors = (MainColors) composer2.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer2.endReplaceGroup();
            // Goes two levels into the surface palette; the lvl1 color of that set becomes the
            // background given to Surface.
            SurfaceOnLevelColors surfaceOnLevelColors = mainColors.getSurface().lvl1.lvl1;
            // rememberComposableLambda keys the content on the given id, so recompositions reuse
            // one lambda instance instead of making a new one on each call.
            SurfaceKt.Surface(modifierD, null, 0, surfaceOnLevelColors.lvl1, 0L, null, 0.0f, ComposableLambdaKt.rememberComposableLambda(746920349, true, new SuperPowerScreen(this.activity, this.pageId, this.pageState), composer2, 54), composer2, 12582918, 118);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
