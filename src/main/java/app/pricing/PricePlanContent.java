/*
 * Composable top bar of the price plan screen. It reads the app colors from the theme composition
 * local and takes the first-level surface color. It passes that color to InitiumTopAppBar along
 * with two remembered lambdas: PricePlanTabContent for the translated title and ExitButtonSection
 * for the optional exit button. The showBackButton flag decides whether that button appears.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.navbar.TopAppBarKt;
import kotlin.jvm.functions.Function2;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;


import kotlin.Unit;

import theme.AppThemeKt;

public final class PricePlanContent implements Function2 {
    public final PricePlanFragment fragment;
    /**
     * Set by PricePlanScreen from the fragment arguments, and false when they are absent.
     */
    public final boolean showBackButton;

    public PricePlanContent(PricePlanFragment pricePlanFragment, boolean z) {
        this.fragment = pricePlanFragment;
        this.showBackButton = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1885297666, flags, -1, "my.beeline.hub.ui.weldetec.constructor.priceplan.FmcPricePlanFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (FmcPricePlanFragment.kt:51)");
            }
            float f = 0;
            // The replace group and the trace inside it wrap the theme colors lookup. The group is
            // closed before the colors are used, so the composer's nesting stays balanced.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // consume reads LocalAppColors from the nearest provider, so this body composes again
            // when the theme colors change.
            MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The bar background is the surface.base.onLevel level 1 color of the current theme
            // colors.
            SurfaceOnLevelColors surfaceColors = mainColors.getSurface().base.onLevel;
            // Keys 708480799 and -1131075107 match the keys PricePlanTabContent and
            // ExitButtonSection trace with. rememberComposableLambda keeps one lambda instance per
            // key across recompositions.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(708480799, true, new PricePlanTabContent(this.fragment), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1131075107, true, new ExitButtonSection(this.fragment, this.showBackButton), composer, 54), null, surfaceColors.getLvl1(), 0L, f, composer, 1573254, 42);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
