/*
 * Composable lambda bodies for three screens, picked by the kind number given at construction:
 * kind 0 draws a clear button for a search field, kind 1 a top app bar whose title uses a
 * Translator, and every other kind a top app bar whose title uses a WebViewStateHolder. The
 * captured object and the callback change meaning with kind, so a caller must pair them to match.
 * Each branch takes the composer and the changed flags from invoke's two arguments and skips its
 * body when the flags and composer allow it.
 */
package address;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import actions.ClickAction;
import app.designsystem.navbar.TopAppBarKt;
import app.di.TopBarTitleLambda;
import theme.AppTheme;
import app.theme.ThemeLocals;
import theme.AppThemeKt;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;
import designsystem.buttons.InitiumIconButtonKt;
import syritro.orders.details.SwitchableContentLambda;
import kotlin.Unit;
import localization.Translator;
import webview.WebViewStateHolder;

public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector: 0 and 1 have their own cases, and any other value falls through to the web
     * view top bar.
     */
    public final int kind;
    /**
     * Query String for kind 0, Translator for kind 1, WebViewStateHolder otherwise; it is cast
     * without checks, so a mismatch fails with ClassCastException inside invoke.
     */
    public final Object captured;
    /**
     * Used as a Function1 clear handler for kind 0 and as a Function0 navigation callback for the
     * other kinds.
     */
    public final gf.f_2 callback;

    public ComponentLambda(Object obj, gf.f_2 callback, int i) {
        this.kind = i;
        this.captured = obj;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        gf.f_2 obj3 = this.callback;
        Object obj4 = this.captured;
        switch (i) {
            case 0:
                Composer searchComposer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // reports it may skip; for example flags 6 (binary 110) give 2 and can skip, while
                // flags 7 give 3 and always draw.
                if ((intValue & 3) != 2 || !searchComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-712114439, intValue, -1, "my.beeline.hub.feature.torlanix.screen.address.component.SearchBar.<anonymous> (AddressBottomSheetComponent.kt:145)");
                    }
                    // The trailing button is shown only while the query is not empty.
                    if (((String) obj4).length() > 0) {
                        searchComposer.startReplaceGroup(5004770);
                        kotlin.jvm.functions.Function1 onClear = (kotlin.jvm.functions.Function1) obj3;
                        // A new ClickAction is built only when the clear handler instance changed
                        // or the remembered slot holds Composer.a_2.a, so recompositions with the
                        // same handler reuse one click object.
                        boolean changed = searchComposer.changedInstance(onClear);
                        Object rememberedValue = searchComposer.rememberedValue();
                        if (changed || rememberedValue == Composer.a_2.a) {
                            rememberedValue = new ClickAction(2, onClear);
                            searchComposer.updateRememberedValue(rememberedValue);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
                        searchComposer.endReplaceGroup();
                        // The button's icon comes from the shared ComposableSingletons.bodySlot
                        // lambda.
                        InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (kotlin.jvm.functions.Function2) ComposableSingletons.bodySlot, searchComposer, 24576, 14);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    searchComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(901840504, intValue2, -1, "my.beeline.android.syritro.features.orders.ui.details.SyriTroOrderDetailsScreen.<anonymous> (SyriTroOrderDetailsScreen.kt:59)");
                    }
                    // Theme colors are read inside their own replace group from the LocalAppColors
                    // composition local, so this branch recomposes when that local changes.
                    composer.startReplaceGroup(-570432651);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                    }
                    MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    // The bar background is the main level-one surface background color.
                    SurfaceOnLevelColors surfaceColor = colors.getSurface().lvl1.main;
                    // Title and navigation slots are remembered composable lambdas keyed by fixed
                    // ints; the title lambda holds the Translator and the navigation lambda holds
                    // the Function0 callback.
                    TopAppBarKt.InitiumTopAppBar(ComposableLambdaKt.rememberComposableLambda(1017094357, true, new TopBarTitleLambda(2, (Translator) obj4), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(1119181587, true, new SwitchableContentLambda(0, (kotlin.jvm.functions.Function0) obj3), composer, 54), null, surfaceColor.background, 0L, 0.0f, composer, 1573254, 42);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(925336261, intValue3, -1, "my.beeline.hub.feature.partners.impl.webview.PartnersPaymentWebViewContent.<anonymous> (PartnersPaymentWebViewContent.kt:32)");
                    }
                    // Same bar layout as kind 1, but colors come from AppTheme.colors, and the
                    // label's primary color fills the slot that kind 1 leaves as 0L; the title
                    // lambda holds the WebViewStateHolder.
                    TopAppBarKt.InitiumTopAppBar(ComposableLambdaKt.rememberComposableLambda(-648579576, true, new TopBarTitleLambda(3, (WebViewStateHolder) obj4), composer2, 54), null, ComposableLambdaKt.rememberComposableLambda(35381130, true, new SwitchableContentLambda(1, (kotlin.jvm.functions.Function0) obj3), composer2, 54), null, AppTheme.colors(composer2, 0).surface.lvl1.main.background, AppTheme.colors(composer2, 0).getLabel().getPrimary(), 0.0f, composer2, 390, 74);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
