/*
 * Replays a CardList call with the state, document id, payment provider, submit, finish and close
 * callbacks, and modifier it captured at construction. Invoke supplies only the Composer. The
 * changed flags come from the captured value, not from the argument.
 */
package valvono.flow;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import bankcard.BankCardPayment;

import payment4.PaymentProvider;

public final class ScanScreenContent implements Function2 {
    public final BankCardPayment.Locale state;
    /**
     * A boxed Long, so it can hold null, and it is passed to CardList as stored.
     */
    public final Long documentId;
    public final PaymentProvider config;
    public final Function1 onSubmit;
    public final Function1 onFinish;
    public final Function0 onClose;
    public final Modifier modifier;
    public final int changedFlags;

    public ScanScreenContent(BankCardPayment.Locale state, Long documentId, PaymentProvider config, Function1 onSubmit, Function1 onFinish, Function0 onClose, Modifier modifier, int changedFlags) {
        this.state = state;
        this.documentId = documentId;
        this.config = config;
        this.onSubmit = onSubmit;
        this.onFinish = onFinish;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).getClass();
        // On each invoke, bit 0 is set on the captured flags before updateChangedFlags, so 4
        // becomes 5; the incoming value is only type-checked.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BankCardPayment.Locale localState = this.state;
        PaymentProvider paymentProvider = this.config;
        Function0 localOnClose = this.onClose;
        Modifier localModifier = this.modifier;
        CardListKt.CardList(localState, this.documentId, paymentProvider, this.onSubmit, this.onFinish, localOnClose, localModifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
