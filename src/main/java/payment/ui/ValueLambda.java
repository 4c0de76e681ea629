/*
 * Restart lambda for PaymentTotal.renderTotal. It keeps the label, a value, an optional second
 * value, the modifier and the caller's changed mask, and when invoked it renders the same total
 * again.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ValueLambda implements Function2 {
    public final String label;
    public final double value;
    /**
     * May be null, and null is passed on as is to renderTotal.
     */
    public final Double optionalValue;
    public final Modifier.Companion modifier;
    public final int changed;

    public ValueLambda(String label, double value, Double optionalValue, Modifier.Companion modifier, int changed) {
        this.label = label;
        this.value = value;
        this.optionalValue = optionalValue;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Bit 0 is ORed in so renderTotal treats this as a recomposition with the stored
        // arguments.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Double optionalValue = this.optionalValue;
        Modifier.Companion modifier = this.modifier;
        // The final 0 is the default mask: all arguments, including a null optionalValue, are
        // treated as explicitly passed.
        PaymentTotal.renderTotal(this.label, this.value, optionalValue, modifier, composer, $changed, 0);
        return Unit.INSTANCE;
    }
}
