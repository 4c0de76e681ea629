/*
 * Compose content lambda bound to a BuyNumberActivity. Unless the group is skipped, it renders the
 * buy-number root screen from the activity's component and its identification service.
 */
package my.beeline.hub.feature.buynumber;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.Lazy;

import identification.ElementFactory;

import my.beeline.hub.feature.buynumber.root.BuyNumberRootScreenKt;
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent;

import kotlin.jvm.functions.Function2;

public final class BuyNumberRootContent implements Function2 {
    public final BuyNumberActivity activity;

    public BuyNumberRootContent(BuyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and composer.k() is true, composer.F() is called and
        // nothing is drawn. For example, intValue 2 takes this path and 3 does not.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
            return Unit.INSTANCE;
        }
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.feature.buynumber.BuyNumberActivity.onCreate.<anonymous>.<anonymous> (BuyNumberActivity.kt:56)", 1105655253, intValue, -1);
        }
        // Both values are read through getValue when the lambda runs. identificationService is
        // cast to Lazy and its value to ElementFactory, so any other type throws
        // ClassCastException. The screen gets a null modifier and flags 0.
        BuyNumberRootScreenKt.buyNumberRootScreen((DefaultBuyNumberComponent) this.activity.component.getValue(), (ElementFactory) ((Lazy) this.activity.identificationService).getValue(), null, composer, 0);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        return Unit.INSTANCE;
    }
}
