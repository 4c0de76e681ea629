/*
 * Draws either the recommendations top bar or one lifestyle banner, chosen by $r8$classId, with
 * both branches reading the untyped fields $item and $component$5. Branch 0 reads the theme colors
 * and builds a remembered title lambda from the Translator in $item. It also builds a remembered
 * actions lambda from the RecommendationsActions in $component$5, and hands both lambdas to
 * InitiumTopAppBar. Any other id draws the LifestyleBannerInfo in $item through
 * BannersKt.bannerItem. Both branches skip on a skippable recomposition and emit trace events only
 * while tracing is on.
 */
package syritro.recommendations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.designsystem.navbar.TopAppBarKt;

import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;

import theme.AppThemeKt;

import app.esim.ui.ToolbarActionsContent;

import app.buynumber.delivery.ScreenSelector;

import lifestyle.BannersKt;

import app.lifestyle.LifestyleBannerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;

public final class BannersLambdas implements Function2 {
    /**
     * 0 picks the top bar; any other value, such as 1, falls through to the banner branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object $component$5;
    public final /* synthetic */ Object $item;

    /**
     * Arguments come in the order (value for $item, id, value for $component$5). The stored types
     * must match what the chosen branch casts to, or invoke throws ClassCastException.
     */
    public BannersLambdas(Object captured1, int i, Object captured) {
        this.$r8$classId = i;
        this.$item = captured1;
        this.$component$5 = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only if mask & 3 equals 2 and the composer is skipping. Mask
                // 2 can skip, but mask 1 gives 1 and always recomposes.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1129408842, intValue, -1, "my.beeline.android.syritro.features.recommendations.SyriTroRecommendationsScreen.<anonymous> (SyriTroRecommendationsScreen.kt:36)");
                    }
                    float f = 0;
                    // Reads the theme colors from the composition local
                    composer.startReplaceGroup(-570432651);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                    }
                    MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Closes the replace group opened above, so the groups stay balanced before
                    // the top bar is emitted.
                    composer.endReplaceGroup();
                    // The bar background is the level-1 color from the onLevel set of the theme's
                    // surface background.
                    SurfaceOnLevelColors surfaceOnLevelColors = mainColors.getSurface().background.onLevel;
                    // Each rememberComposableLambda keeps its lambda under a fixed key across
                    // recompositions, so the title and actions lambdas are not rebuilt on every
                    // pass.
                    TopAppBarKt.InitiumTopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(474540755, true, new RecommendationsLambdas(0, (Translator) this.$item), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-466379887, true, new ToolbarActionsContent(2, (RecommendationsActions) this.$component$5), composer, 54), null, surfaceOnLevelColors.getLvl1(), 0L, f, composer, 1573254, 42);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1032203063, intValue2, -1, "my.beeline.hub.ui.lifestyle.presentation.BannersLayout.<anonymous> (Banners.kt:52)");
                    }
                    LifestyleBannerInfo lifestyleBannerInfo = (LifestyleBannerInfo) this.$item;
                    String str = lifestyleBannerInfo.getButtonText();
                    // A missing button text becomes an empty string, so bannerItem always gets a
                    // non-null string here.
                    if (str == null) {
                        str = "";
                    }
                    composer2.startReplaceGroup(1849434622);
                    Object y = composer2.rememberedValue();
                    // On the first composition the slot is empty, so a ScreenSelector(6) is
                    // created and stored. Later passes reuse it, and with no changed() check it is
                    // never replaced for this slot.
                    if (y == Composer.Companion.getEmpty()) {
                        y = new ScreenSelector(6);
                        composer2.updateRememberedValue(y);
                    }
                    Function0 function0 = (Function0) y;
                    composer2.endReplaceGroup();
                    String str2 = lifestyleBannerInfo.getImageUrl();
                    BannersKt.bannerItem(function0, (p0.b_2) this.$component$5, null, lifestyleBannerInfo.getTitle(), 0L, lifestyleBannerInfo.getBody(), 0L, str, null, str2, composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
