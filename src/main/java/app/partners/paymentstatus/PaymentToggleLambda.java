/*
 * Restart lambda that re-runs PaymentStatusSuccess with the stored style, enabled flag, amount,
 * change callback, modifier and changed mask each time Compose calls it with a composer.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentToggleLambda implements Function2 {
    public final PaymentView.PaymentStatusLocale style;
    public final boolean enabled;
    /**
     * Handed on as the nullable Double it was given; no default is applied here.
     */
    public final Double amount;
    public final Function0 onChange;
    public final Modifier.Companion modifierAlignment;
    public final int changedFlags;

    public PaymentToggleLambda(PaymentView.PaymentStatusLocale style, boolean enabled, Double amount, Function0 onChange, Modifier.Companion modifierAlignment, int changedFlags) {
        this.style = style;
        this.enabled = enabled;
        this.amount = amount;
        this.onChange = onChange;
        this.modifierAlignment = modifierAlignment;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerIn, Object integer) {
        Composer composer = (Composer) composerIn;
        ((Integer) integer).intValue();
        // The Integer argument is cast and ignored; the stored mask gets its lowest bit set and
        // passes through updateChangedFlags, and the last argument is fixed at 0.
        PaymentBottomSheetContentKt.PaymentStatusSuccess(this.style, this.enabled, this.amount, this.onChange, this.modifierAlignment, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
