/*
 * Restart lambda for PaymentBonus.drawPaymentBonus that keeps the text, the modifier and the
 * color, and draws them again when invoked with a composer.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;

    /**
     * The parameters come in (changed, color, modifier, text) order, and changed is not kept.
     */
    public StringContentLambda(int changed, long color, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier modifier = this.modifier;
        // drawPaymentBonus takes the mask first and the text last, which differs from the field
        // order, so the positions must match its signature.
        PaymentBonus.drawPaymentBonus($changed, this.color, composer, modifier, text);
        return Unit.INSTANCE;
    }
}
