/*
 * Restart lambda for PaymentContentIfNotNull that captures the view state, provider data, amount,
 * callbacks, a modifier and two changed masks, and on each call from Compose runs
 * PaymentContentIfNotNull again with them. It differs from PaymentFooterLambda only in passing its
 * stored modifier instead of Modifier.Companion; the last argument is always 0.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import payment4.PaymentProviderData;

public final class PaymentHeaderLambda implements Function2 {
    public final PaymentView.State state;
    public final PaymentProviderData details;
    public final Double amount;
    public final Function0 onDismiss;
    public final Function2 onConfirmAction;
    public final Function1 onAmountChange;
    public final Function1 onPhoneChange;
    public final Function1 onSelect;
    public final Function0 onSubmit;
    public final Function1 onDetailsClick;
    public final Function0 onClose;
    /**
     * Passed on as given, so a caller-supplied modifier is kept on every re-run.
     */
    public final Modifier modifier;
    /**
     * Its lowest bit is set before updateChangedFlags each time invoke runs.
     */
    public final int changedFlags;
    /**
     * Only updateChangedFlags is applied to it.
     */
    public final int changedFlags2;

    public PaymentHeaderLambda(PaymentView.State state, PaymentProviderData details, Double amount, Function0 onDismiss, Function2 onConfirmAction, Function1 onAmountChange, Function1 onPhoneChange, Function1 onSelect, Function0 onSubmit, Function1 onDetailsClick, Function0 onClose, Modifier modifier, int changedFlags, int changedFlags2) {
        this.state = state;
        this.details = details;
        this.amount = amount;
        this.onDismiss = onDismiss;
        this.onConfirmAction = onConfirmAction;
        this.onAmountChange = onAmountChange;
        this.onPhoneChange = onPhoneChange;
        this.onSelect = onSelect;
        this.onSubmit = onSubmit;
        this.onDetailsClick = onDetailsClick;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composerIn, Object integer) {
        Composer composer = (Composer) composerIn;
        ((Integer) integer).intValue();
        // The Integer argument is cast and discarded; a non-Integer throws ClassCastException
        // before the call, and the stored masks are used instead.
        PaymentBottomSheetContentKt.PaymentContentIfNotNull(this.state, this.details, this.amount, this.onDismiss, this.onConfirmAction, this.onAmountChange, this.onPhoneChange, this.onSelect, this.onSubmit, this.onDetailsClick, this.onClose, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), 0);
        return Unit.INSTANCE;
    }
}
