/*
 * Composable lambda whose switching_field picks one of two bodies over the same captured object.
 * Case 0 treats the object as a String and draws it as body text in the theme's primary label
 * colour. Any other value treats it as a BuyNumberComponent and shows a top app bar titled
 * StartScreenSingletons.title, whose third argument is a StartScreenContentLambda built around
 * that component. Both branches test the low bits of the changed flags before drawing anything.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.navbar.TopAppBarKt;
import app.designsystem.text.TextKt;
import theme.AppTheme;

import my.beeline.hub.feature.buynumber.root.BuyNumberComponent;
import my.beeline.hub.feature.buynumber.start.StartScreenContentLambda;
import buynumber.start.StartScreenSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import L0.e_2;

public final class ScreenContentLambda implements Function2 {
    public final Object field;
    public final int switching_field;

    /**
     * The int selects the branch, and the object's type has to match that choice. Each branch
     * casts the object without a check, so a mismatch throws ClassCastException.
     */
    public ScreenContentLambda(int i, Object obj) {
        this.switching_field = i;
        this.field = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.switching_field;
        Object obj3 = this.field;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.k()) {
                    composer.F();
                } else {
                    if (ComposerKt.h()) {
                        ComposerKt.l("my.beeline.hub.feature.buynumber.delivery.ExposedRegionsDropdownMenuBox.<anonymous>.<anonymous> (DeliveryScreen.kt:170)", -1569206354, intValue, -1);
                    }
                    // Colour and typography are read from AppTheme through the composer on every
                    // draw, so the text follows whatever theme is current.
                    TextKt.InitiumText((String) obj3, null, AppTheme.colors(composer, 0).label.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer, 0).body, composer, 0, 0, 65530);
                    if (ComposerKt.h()) {
                        ComposerKt.k();
                    }
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.k()) {
                    composer2.F();
                } else {
                    if (ComposerKt.h()) {
                        ComposerKt.l("my.beeline.hub.feature.buynumber.start.StartScreen.<anonymous> (StartScreen.kt:61)", -1507727375, intValue2, -1);
                    }
                    TopAppBarKt.InitiumTopAppBar(StartScreenSingletons.title, null, e_2.c(-1026529844, composer2, new StartScreenContentLambda(0, (BuyNumberComponent) obj3)), null, 0L, 0L, 0.0f, composer2, 390, 122);
                    if (ComposerKt.h()) {
                        ComposerKt.k();
                    }
                }
                return unit;
        }
    }
}
