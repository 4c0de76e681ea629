package address;

import actions.ClickAction;
import app.designsystem.navbar.TopAppBarKt;
import app.di.TopBarTitleLambda;
import theme.AppTheme;
import app.theme.ThemeLocals;
import theme2.AppColors;
import app.theme.colors.SurfaceOnLevelColors;
import designsystem.buttons.InitiumIconButtonKt;
import syritro.orders.details.SwitchableContentLambda;
import kotlin.Unit;
import localization.Translator;
import webview.WebViewStateHolder;

/**
 * Slot lambda for three screens; kind fixes the types of captured and callback.
 */
public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object captured;
    public final gf.f_2 callback;

    public ComponentLambda(Object obj, gf.f_2 callback, int i) {
        this.kind = i;
        this.captured = obj;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Callback type per branch: kind 0 is a one-argument clear function, the others
        // zero-argument actions.
        gf.f_2 obj3 = this.callback;
        Object obj4 = this.captured;
        switch (i) {
            case 0:
                androidx.compose.runtime.h_2 searchComposer = (androidx.compose.runtime.h_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !searchComposer.k()) {
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.l("my.beeline.hub.feature.torlanix.screen.address.component.SearchBar.<anonymous> (AddressBottomSheetComponent.kt:145)", -712114439, intValue, -1);
                    }
                    // The trailing button is shown only while the query is not empty.
                    if (((String) obj4).length() > 0) {
                        // Group and remembered action exist only while the query is non-empty, so
                        // the group appears and goes with the button.
                        searchComposer.N(5004770);
                        kotlin.jvm.functions.Function1 onClear = (kotlin.jvm.functions.Function1) obj3;
                        boolean changed = searchComposer.M(onClear);
                        Object rememberedValue = searchComposer.y();
                        if (changed || rememberedValue == androidx.compose.runtime.h_2.a_2.a) {
                            // The clear action is cached and rebuilt only when onClear changes.
                            rememberedValue = new ClickAction(2, onClear);
                            searchComposer.r(rememberedValue);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
                        searchComposer.H();
                        InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, ComposableSingletons.bodySlot, searchComposer, 24576, 14);
                    }
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.k();
                    }
                } else {
                    searchComposer.F();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer.k()) {
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.l("my.beeline.android.syritro.features.orders.ui.details.SyriTroOrderDetailsScreen.<anonymous> (SyriTroOrderDetailsScreen.kt:59)", 901840504, intValue2, -1);
                    }
                    // Colors are read through a traced group that H closes before they are used.
                    composer.N(-570432651);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)", -570432651, 0, -1);
                    }
                    AppColors colors = (AppColors) composer.m(ThemeLocals.LocalColors);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.k();
                    }
                    composer.H();
                    SurfaceOnLevelColors surfaceColor = colors.surface.lvl1.main;
                    // The top bar background is the level 1 surface color; mask 1573254 marks
                    // which arguments are supplied.
                    TopAppBarKt.InitiumTopAppBar(L0.e_2.c(1017094357, composer, new TopBarTitleLambda(2, (Translator) obj4)), null, L0.e_2.c(1119181587, composer, new SwitchableContentLambda(0, (kotlin.jvm.functions.Function0) obj3)), null, surfaceColor.background, 0L, 0.0f, composer, 1573254, 42);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.k();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.h_2 composer2 = (androidx.compose.runtime.h_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer2.k()) {
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.l("my.beeline.hub.feature.partners.impl.webview.PartnersPaymentWebViewContent.<anonymous> (PartnersPaymentWebViewContent.kt:32)", 925336261, intValue3, -1);
                    }
                    // Colors come from AppTheme directly; background and title color use the level
                    // 1 surface and primary label.
                    TopAppBarKt.InitiumTopAppBar(L0.e_2.c(-648579576, composer2, new TopBarTitleLambda(3, (WebViewStateHolder) obj4)), null, L0.e_2.c(35381130, composer2, new SwitchableContentLambda(1, (kotlin.jvm.functions.Function0) obj3)), null, AppTheme.colors(composer2, 0).surface.lvl1.main.background, AppTheme.colors(composer2, 0).label.primary, 0.0f, composer2, 390, 74);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.k();
                    }
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
