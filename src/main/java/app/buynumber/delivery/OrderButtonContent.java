/*
 * Composable content for an order button: it builds the button modifier, wraps the click callback
 * in a remembered DelegatingUnitAction, and passes both, along with the label, to the standard
 * design-system button.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import my.beeline.hub.designsystem.component.buttons.standard.StandardButtonKt;

import delivery.components.OrderButtonModifierKt;
import welvaro.DelegatingUnitAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderButtonContent implements Function2 {
    public final String label;
    public final Function0<Unit> onClick;

    public OrderButtonContent(String str, Function0<Unit> function0) {
        this.label = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1182445086, intValue, -1, "my.beeline.hub.feature.buynumber.delivery.OrderButton.<anonymous>.<anonymous> (DeliveryScreen.kt:259)");
        }
        Function0<Unit> function0 = this.onClick;
        // The modifier is built fresh on every call and is not remembered, unlike the click
        // wrapper below.
        Modifier i = OrderButtonModifierKt.orderButtonModifier();
        // Group 5004770 brackets the remembered click wrapper; the start and the endReplaceGroup call must stay
        // paired.
        composer.startReplaceGroup(5004770);
        // changedInstance compares the callback with the one stored last time. A new wrapper is
        // built only when the callback differs or the slot is still empty, so the button keeps one
        // stable click lambda for as long as the same callback instance is passed.
        boolean M = composer.changedInstance(function0);
        Object y = composer.rememberedValue();
        if (M || y == Composer.Companion.getEmpty()) {
            y = new DelegatingUnitAction(1, function0);
            composer.updateRememberedValue(y);
        }
        composer.endReplaceGroup();
        // The label and the remembered wrapper are the only caller-supplied values; the remaining
        // arguments are null, false or zero.
        StandardButtonKt.InitiumStandardButton(this.label, (Function0) y, i, null, null, false, null, null, null, null, null, composer, 0, 0, 2040);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
