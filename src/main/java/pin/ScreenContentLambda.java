/*
 * Restart wrapper for five unrelated composable calls, chosen by kind. Kind 0 draws bottom PIN
 * content, 1 draws a floating main tab item, 2 draws an order details root, 3 draws a banners
 * layout, and any other kind draws a filter header. The constructors only fill content, argument
 * and changedFlags. Each branch casts those objects to the types its target needs, so a kind that
 * does not match them fails with a ClassCastException.
 */
package pin;

import app.pin.keyboard.PinKeyboardState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.io.Serializable;
import java.util.Locale;

import obbefen.ui.WeldeTecOrderFilterBottomSheetsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import main.navigation2.MainBottomTab;

import my.beeline.hub.ui.main.navigation.ui.MainBottomNavigationTabContentKt;

import app.torralin.ui.WeldeTecOrderDetailsRootContentKt;

import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;

import app.lifestyle.LifestyleBanners;

import lifestyle.BannersKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {

    public final int kind;
    public final Object content;
    public final Object argument;
    /**
     * Holds the callback or extra object passed to a constructor, not flags; depending on the
     * branch, it is cast to Function1, Modifier or Function0.
     */
    public final Object changedFlags;

    public ScreenContentLambda(Object content, Serializable argument, Object callback, int unused, int kind) {
        this.kind = kind;
        this.content = content;
        this.argument = argument;
        this.changedFlags = callback;
    }

    /**
     * The second and third parameters land in changedFlags and argument respectively, which is the
     * reverse of the first constructor's parameter order.
     */
    public ScreenContentLambda(Object content, Function1 callback, Object argument, int unused, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = callback;
        this.argument = argument;
    }

    /**
     * Sets kind to 4, which falls into the default branch and draws the filter header.
     */
    public ScreenContentLambda(String argument, String content, Function0 callback, int unused) {
        this.kind = 4;
        this.argument = argument;
        this.content = content;
        this.changedFlags = callback;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                Composer realComposer = (Composer) o;
                ((Integer) o2).getClass();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
                String argument = (String) this.argument;
                Function1 callback = (Function1) this.changedFlags;
                PinContent.BottomPinContent((PinKeyboardState) content, argument, callback, realComposer, changed1);
                return Unit.INSTANCE;
            case 1:
                Composer realComposer1 = (Composer) o;
                ((Integer) o2).getClass();
                // The flags before recalculation are 1 | 384, which is 385.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1 | 384);
                Function1 callback1 = (Function1) this.changedFlags;
                Modifier modifier = (Modifier) this.argument;
                MainBottomNavigationTabContentKt.FloatingMainTabItem((MainBottomTab) content, callback1, modifier, realComposer1, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer realComposer2 = (Composer) o;
                ((Integer) o2).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                Locale locale = (Locale) this.argument;
                // In this branch, argument holds the Locale and changedFlags holds the Modifier.
                Modifier modifier1 = (Modifier) changedFlags;
                WeldeTecOrderDetailsRootContentKt.WeldeTecOrderDetailsRootContent((WeldeTecOrderDetailsComponent) content, locale, modifier1, realComposer2, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer realComposer3 = (Composer) o;
                ((Integer) o2).getClass();
                // The flags start as 1 | 432, which is 433, and the modifier passed on is
                // Modifier.Companion rather than a stored one.
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1 | 432);
                LifestyleBanners banners = (LifestyleBanners) content;
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // changedFlags is passed as the first callback and argument as the second.
                BannersKt.bannersLayout(banners, (Function1) changedFlags, (Function1) this.argument, modifierCompanion, realComposer3, changed4);
                return Unit.INSTANCE;
            default:
                Composer realComposer4 = (Composer) o;
                ((Integer) o2).getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = (String) content;
                Function0 callback2 = (Function0) changedFlags;
                // argument comes before content here, so with the String-String constructor the
                // texts reach filterHeader in the order they were passed in.
                WeldeTecOrderFilterBottomSheetsKt.filterHeader((String) this.argument, text, callback2, realComposer4, changed5);
                return Unit.INSTANCE;
        }
    }
}
