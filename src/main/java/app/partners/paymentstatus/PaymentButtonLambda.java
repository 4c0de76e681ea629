/*
 * Restart lambda that re-runs PaymentStatusError with the style, click callback, modifier and
 * changed mask it captured, whenever Compose re-invokes it with a composer.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentButtonLambda implements Function2 {
    public final PaymentView.PaymentStatusLocale style;
    public final Function0 onClick;
    public final Modifier.Companion modifierAlignment;
    public final int changedFlags;

    public PaymentButtonLambda(PaymentView.PaymentStatusLocale style, Function0 onClick, Modifier.Companion modifierAlignment, int changedFlags) {
        this.style = style;
        this.onClick = onClick;
        this.modifierAlignment = modifierAlignment;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerIn, Object integer) {
        Composer composer = (Composer) composerIn;
        ((Integer) integer).intValue();
        // The incoming integer is only cast and ignored; the stored mask gets its lowest bit set
        // and goes through updateChangedFlags, and the last argument is always 0.
        PaymentBottomSheetContentKt.PaymentStatusError(this.style, this.onClick, this.modifierAlignment, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
