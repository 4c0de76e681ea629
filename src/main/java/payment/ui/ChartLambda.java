/*
 * Restart lambda for PaymentContent.drawPaymentContent. It captures the payment data, two numeric
 * values, two enabled flags, the selected flag, three composable slots and two click handlers.
 * When invoked, it replays the call with two changed masks.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.partners.paymentstatus.PaymentView;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

public final class ChartLambda implements Function2 {
    public final PaymentView.PaymentInfoLocale data;
    public final double value;
    /**
     * Nullable counterpart of value; null is passed through unchanged.
     */
    public final Double optionalValue;
    public final boolean enabled;
    /**
     * Nullable flag kept next to the primitive enabled; both are forwarded as given.
     */
    public final Boolean optionalEnabled;
    public final boolean selected;
    public final ComposableLambda background;
    public final ComposableLambda border;
    public final ComposableLambda foreground;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Used as the second changed mask on replay, because drawPaymentContent takes more parameters
     * than one mask can hold.
     */
    public final int count;

    /**
     * The changed argument is not stored; only count survives for use in invoke.
     */
    public ChartLambda(PaymentView.PaymentInfoLocale data, double value, Double optionalValue, boolean enabled, Boolean optionalEnabled, boolean selected, ComposableLambda background, ComposableLambda border, ComposableLambda foreground, Function0 onClick, Function0 onLongClick, int changed, int count) {
        this.data = data;
        this.value = value;
        this.optionalValue = optionalValue;
        this.enabled = enabled;
        this.optionalEnabled = optionalEnabled;
        this.selected = selected;
        this.background = background;
        this.border = border;
        this.foreground = foreground;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // The first mask is a fixed constant rather than a captured value, while the second comes
        // from count; both go through updateChangedFlags in that order.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(114819073);
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.count);
        PaymentView.PaymentInfoLocale data2 = this.data;
        ComposableLambda background2 = this.background;
        ComposableLambda border2 = this.border;
        ComposableLambda foreground2 = this.foreground;
        Function0 onClick2 = this.onClick;
        Function0 onLongClick2 = this.onLongClick;
        // The argument order must match drawPaymentContent: the data, the values, the flags, the
        // three slots, the two handlers, the composer and then both masks.
        PaymentContent.drawPaymentContent(data2, this.value, this.optionalValue, this.enabled, this.optionalEnabled, this.selected, background2, border2, foreground2, onClick2, onLongClick2, composer, $changed, $changed2);
        return Unit.INSTANCE;
    }
}
