/*
 * Restart lambda for PaymentStatusBonusKt.showBonus. It keeps the label, the bonus state, the
 * modifier and the caller's changed mask, and when invoked with a composer it calls showBonus
 * again with them.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.partners.paymentstatus.PaymentView;

public final class LabelStateLambda implements Function2 {
    public final String label;
    public final PaymentView.BonusLocale state;
    public final Modifier.Companion modifier;
    public final int changed;

    public LabelStateLambda(String label, PaymentView.BonusLocale state, Modifier.Companion modifier, int changed) {
        this.label = label;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Bit 0 is added to the stored mask so showBonus treats the call as a replay of unchanged
        // arguments.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentView.BonusLocale state = this.state;
        Modifier.Companion modifier = this.modifier;
        PaymentStatusBonusKt.showBonus(this.label, state, modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
