/*
 * Restart lambda for PaymentStatusKt.showPaymentStatus. It captures the icon, the texts, the
 * amount, the bonus state, the text style lambda and the caller's changed mask, and when invoked
 * with a composer it repeats the same call.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.partners.paymentstatus.PaymentView;

public final class AmountRowLambda implements Function2 {
    public final Painter icon;
    public final String title;
    public final String subtitle;
    /**
     * Boxed and possibly null; it is passed on exactly as received, with no default applied here.
     */
    public final Double amount;
    public final PaymentView.BonusLocale state;
    public final ComposableLambda textStyle;
    public final int changed;

    public AmountRowLambda(Painter icon, String title, String subtitle, Double amount, PaymentView.BonusLocale state, ComposableLambda textStyle, int changed) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.state = state;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Bit 0 is ORed into the stored mask so that the replayed call is treated as a
        // recomposition of the same arguments.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentView.BonusLocale state = this.state;
        ComposableLambda textStyle = this.textStyle;
        PaymentStatusKt.showPaymentStatus(this.icon, this.title, this.subtitle, this.amount, state, textStyle, composer, $changed);
        return Unit.INSTANCE;
    }
}
