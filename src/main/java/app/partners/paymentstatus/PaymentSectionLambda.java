/*
 * Keeps the sheet state, ten callbacks, modifier and three masks from its constructor and, when
 * Compose calls it with a composer, runs PaymentBottomSheetContent again using them. The two
 * changed masks go through updateChangedFlags on the way, and the first also gets its lowest bit
 * set.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSectionLambda implements Function2 {
    public final PaymentView.State state;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onAmountChange;
    public final Function1 onPhoneChange;
    public final Function1 onSelect;
    public final Function0 onSubmit;
    public final Function1 onDetailsClick;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final Modifier modifier;
    /**
     * Lowest bit set, then updateChangedFlags, before it becomes the first changed argument.
     */
    public final int changedFlags;
    /**
     * Only updateChangedFlags is applied before it becomes the second changed argument.
     */
    public final int changedFlags2;
    /**
     * Used as the last argument exactly as stored.
     */
    public final int flags;

    public PaymentSectionLambda(PaymentView.State state, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function1 onAmountChange, Function1 onPhoneChange, Function1 onSelect, Function0 onSubmit, Function1 onDetailsClick, Function0 onRetry, Function0 onClose, Modifier modifier, int changedFlags, int changedFlags2, int flags) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onAmountChange = onAmountChange;
        this.onPhoneChange = onPhoneChange;
        this.onSelect = onSelect;
        this.onSubmit = onSubmit;
        this.onDetailsClick = onDetailsClick;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerIn, Object changed) {
        Composer composer = (Composer) composerIn;
        ((Integer) changed).intValue();
        // The Integer argument is cast and not used further; another type throws
        // ClassCastException, so the call never sees it.
        PaymentBottomSheetContentKt.PaymentBottomSheetContent(this.state, this.onDismiss, this.onConfirm, this.onCancel, this.onAmountChange, this.onPhoneChange, this.onSelect, this.onSubmit, this.onDetailsClick, this.onRetry, this.onClose, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.flags);
        return Unit.INSTANCE;
    }
}
