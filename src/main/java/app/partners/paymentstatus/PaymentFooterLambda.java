/*
 * Restart lambda for PaymentContentIfNotNull: it keeps the view state, provider data, amount, the
 * confirm action and the other callbacks with two changed masks, and on each call from Compose it
 * runs PaymentContentIfNotNull again with them. It has no modifier field and always passes
 * Modifier.Companion, and its last argument is fixed at 0.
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

public final class PaymentFooterLambda implements Function2 {
    public final PaymentView.State state;
    public final PaymentProviderData details;
    /**
     * Passed on as the nullable Double it was given; no default is applied here.
     */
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
     * Gets its lowest bit set before updateChangedFlags on each re-run.
     */
    public final int changedFlags;
    /**
     * Goes through updateChangedFlags with no bit added.
     */
    public final int changedFlags2;

    public PaymentFooterLambda(PaymentView.State state, PaymentProviderData details, Double amount, Function0 onDismiss, Function2 onConfirmAction, Function1 onAmountChange, Function1 onPhoneChange, Function1 onSelect, Function0 onSubmit, Function1 onDetailsClick, Function0 onClose, int changedFlags, int changedFlags2) {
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
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composerIn, Object integerChanged) {
        Composer composer = (Composer) composerIn;
        ((Integer) integerChanged).intValue();
        // The incoming Integer is cast and dropped; the re-run uses only the stored values, so a
        // recomposition sees the same amount and callbacks captured at construction.
        PaymentBottomSheetContentKt.PaymentContentIfNotNull(this.state, this.details, this.amount, this.onDismiss, this.onConfirmAction, this.onAmountChange, this.onPhoneChange, this.onSelect, this.onSubmit, this.onDetailsClick, this.onClose, Modifier.Companion, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), 0);
        return Unit.INSTANCE;
    }
}
