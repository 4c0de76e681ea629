/*
 * Restart lambda for PaymentProviders.paymentProviders. It holds the title, the bank card state,
 * the entries list, the provider data, the expanded flag, a dismiss callback, a content lambda and
 * two single-argument callbacks along with the modifier. When invoked with a composer, it repeats
 * the call with exactly these values.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import my.beeline.hub.coredata.models.ImmutableList;

import app.partners.paymentstatus.PaymentView;

import payment4.PaymentProviderData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListLambda implements Function2 {
    public final String title;
    public final PaymentView.BankCardPaymentLocale state;
    /**
     * The list is forwarded as the same reference, so changes made to it after capture show up in
     * the replay.
     */
    public final ImmutableList entries;
    public final PaymentProviderData holder;
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Modifier.Companion modifier;

    /**
     * The changed argument is accepted but not stored; invoke builds its own mask instead.
     */
    public SelectableListLambda(String title, PaymentView.BankCardPaymentLocale state, ImmutableList entries, PaymentProviderData holder, boolean expanded, Function0 onDismiss, Function2 content, Function1 onSelect, Function1 onChange, Modifier.Companion modifier, int changed) {
        this.title = title;
        this.state = state;
        this.entries = entries;
        this.holder = holder;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // With no stored mask, every replay passes updateChangedFlags(1), which carries only bit
        // 0, so paymentProviders gets no per-argument change information.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PaymentView.BankCardPaymentLocale state = this.state;
        ImmutableList entries = this.entries;
        Function1 onChange = this.onChange;
        Modifier.Companion modifier = this.modifier;
        // The argument order must stay as paymentProviders declares it; onSelect and onChange have
        // the same Function1 type, so swapping them would still compile.
        PaymentProviders.paymentProviders(this.title, state, entries, this.holder, this.expanded, this.onDismiss, this.content, this.onSelect, onChange, modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
